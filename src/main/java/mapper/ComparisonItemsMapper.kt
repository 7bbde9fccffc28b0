package mapper

import com.raldarel.android.core.ui.model.product.CategoryProductType
import comparisonitems.ComparedProduct
import comparisonitems.ComparisonCell
import comparisonitems.ComparisonCellSame
import java.util.Locale
import javax.inject.Inject
import productdata.CartItemVariant

/** Turns compared variants into the comparison's columns. */
class ComparisonItemsMapper @Inject constructor() {

    val productMapper = ProductMapper()

    class ProductMapper {
        /** The variants as the comparison's product columns show them. */
        @Suppress("UNUSED_PARAMETER")
        fun toProducts(variants: List<CartItemVariant>, type: CategoryProductType): List<ComparedProduct> = variants.map {
            ComparedProduct(
                it.productId, it.variantId, it.title, it.price?.let { price -> String.format(Locale.ROOT, "%.2f €", price) },
                it.images.firstOrNull(), it.favorite, it.isActive,
            )
        }
    }

    companion object {
        /** A row of [count] empty cells with [text] in the column [index]. */
        fun valueColumns(count: Int, text: String, index: Int): List<ComparisonCell> =
            List(count) { column -> ComparisonCellSame(column, if (column == index) text else "") }
    }
}
