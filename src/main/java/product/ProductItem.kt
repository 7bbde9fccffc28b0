package product

import java.math.BigDecimal

/** A row of a product list: a product as a list row or a grid card, or a loading or error marker. */
sealed class ProductItem {
    data class Product(
        val id: Long,
        val name: String?,
        val image: String?,
        val price: BigDecimal?,
        val oldPrice: BigDecimal?,
        val liked: Boolean,
        val inComparison: Boolean,
        val grid: Boolean,
    ) : ProductItem()

    /** Where a page is loading. */
    data object Loading : ProductItem()

    /** A page that failed to load; tapping it loads again. */
    data object Error : ProductItem()
}
