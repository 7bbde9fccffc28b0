package productlist

import com.raldarel.android.core.domain.models.product.PriceType
import gallery.GallerySource
import java.math.BigDecimal
import tags.TagsItem

/** A product card of a product list: its price, pictures, variations, tags, rating and marks. */
data class ProductModel(
    val sku: Long,
    val formattedRetailPrice: String?,
    val formattedNearPrice: String?,
    val pictures: List<GallerySource>,
    val variations: Int,
    val optionsCount: Int,
    val available: Boolean,
    val price: ProductPrice?,
    val tags: TagsItem?,
    val ratingModel: RatingModel,
    val favorite: Boolean,
    val compare: CompareData,
    val compareGroup: String,
) {
    fun getDefaultSku(): Long = sku

    fun getProductUrls(): List<GallerySource> = pictures

    fun isAvailable(): Boolean = available

    fun rating(): RatingModel = ratingModel

    fun hasRating(): Boolean = ratingModel.rating > 0f

    fun isFavorite(): Boolean = favorite

    fun compareData(): CompareData = compare

    fun getCompareGroupUuid(): String = compareGroup
}

data class RatingModel(val rating: Float, val count: Int)

data class CompareData(val isSelected: Boolean)

/**
 * A price as the price views show it: [type] picks the view (regular, promo, loyalty card,
 * conditional discount), [normalValue] is the price without the discount.
 */
data class ProductPrice(
    val type: PriceType,
    val value: BigDecimal,
    val unit: String?,
    val perUnitValue: BigDecimal? = null,
    val perUnitName: String? = null,
    val normalValue: BigDecimal? = null,
    val promoValue: String? = null,
)
