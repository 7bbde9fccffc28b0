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
    val heading: String? = null,
    val description: String? = null,
    @SerializedName("parent_id") val parentId: Long? = null,
) {
    data class Taxon(
        val id: Long,
        @SerializedName("products_count") val productsCount: Int? = null,
        @SerializedName("leaf?") val leaf: Boolean? = null,
        @SerializedName("created_at") val createdAt: String? = null,
        @SerializedName("updated_at") val updatedAt: String? = null,
    )
}

/** A page of the promotions. */
data class PromotionsResponse(val items: List<PromotionDto>?)

/** The promotions' filters: the shop's top categories, each with its number of promotions. */
data class PromotionFiltersResponse(val categories: List<PromotionFilterDto>?)

data class PromotionFilterDto(
    val id: Long,
    val title: String,
    @SerializedName("icon_url") val iconUrl: String?,
    val active: Boolean?,
    val count: Int?,
)
