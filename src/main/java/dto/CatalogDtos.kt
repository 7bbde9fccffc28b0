package dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** A category of the shop's catalogue with its sub-categories. */
data class CategoryDto(
    val id: Long,
    val name: String,
    val code: String?,
    val image: String?,
    val children: List<CategoryDto>?,
)

data class CategoriesResponse(val categories: List<CategoryDto>?)

/** One category and its sub-categories. */
data class CategoryResponse(val category: CategoryDto, val categories: List<CategoryDto>)

/** One page of a product list and the number of products in the whole list. */
data class ProductsResponse(val items: List<ProductDto>?, val total: Int?)

data class ProductDto(
    val id: Long,
    val name: String?,
    val liked: Boolean?,
    @SerializedName("default_variant") val defaultVariant: Variant?,
) {
    data class Variant(
        val id: Long,
        val price: BigDecimal?,
        @SerializedName("regular_price") val regularPrice: BigDecimal?,
        val photos: List<Photo>?,
    )

    data class Photo(val url: String?)
}

/** The filters of a product list: the sort, ranges and attribute values, each with its parameter keys. */
data class FiltersResponse(val filters: List<FilterDto>?)

data class FilterDto(
    val type: String,
    val title: String,
    val unit: String?,
    val keys: List<String>,
    val options: List<FilterOptionDto>,
)

data class FilterOptionDto(
    val title: String,
    val value: String?,
    @SerializedName("default_value") val defaultValue: String?,
    val selected: Boolean?,
    val count: Int?,
)

/** A sort of a product list, as the shop offers it. */
data class SortingDto(val title: String, val value: String, val selected: Boolean)

/** A promotion with its child promotions, and the category it is in. */
data class PromotionDto(
    val id: Long,
    val name: String,
    @SerializedName("image_url") val imageUrl: String?,
    val category: Taxon?,
    val children: List<PromotionDto>?,
) {
    data class Taxon(val id: Long)
}
