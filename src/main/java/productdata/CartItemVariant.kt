package productdata

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * A product's variant as the shop's product API answers it: [id] and [productId] are the product,
 * [variantId] the variant that goes into the cart, [itemId] the shop's item number.
 */
data class CartItemVariant(
    val id: Long,
    @SerializedName("product_id") val productId: Long,
    @SerializedName("variant_id") val variantId: Long,
    @SerializedName("item_id") val itemId: Long,
    val name: String,
    val title: String,
    val url: String,
    val price: BigDecimal?,
    @SerializedName("old_price") val oldPrice: BigDecimal?,
    val unit: String?,
    @SerializedName("is_active") val isActive: Boolean,
    val quantities: Quantities,
    val images: List<String>,
    val videos: List<String>?,
    @SerializedName("attribute_groups") val attributeGroups: List<AttributeGroup>?,
    val variants: List<VariantOption>?,
    val warranties: List<WarrantyLine>?,
    @SerializedName("categories") val categoriesItems: List<CategoryItem>,
    @SerializedName("html_content") val htmlContent: String?,
    val rating: Float,
    @SerializedName("reviews_count") val reviewsCount: Long,
    val favorite: Boolean,
    val stock: List<StoreStock>?,
    @SerializedName("leasing_id") val leasingId: Long?,
    @SerializedName("conditional_discount") val conditionalDiscount: DiscountCode?,
    @SerializedName("tyre_label_url") val tyreLabelUrl: String?,
    @SerializedName("tyre_information_url") val tyreInformationUrl: String?,
    @SerializedName("energy_label") val energyLabel: com.raldarel.android.core.views.energy.model.EnergyLabelData? = null,
)

/** A discount code that lowers the variant's price: the code and what it takes off. */
data class DiscountCode(val code: String, val value: String)

/** How many of the variant one cart line may hold, and in which steps. */
data class Quantities(val min: Long, val max: Long, val step: Long)

data class AttributeGroup(val title: String, val attributes: List<Attribute>)

data class Attribute(val id: Long, val name: String, val values: List<AttributeValue>)

data class AttributeValue(val id: Long?, val value: String)

/** Another variant of the product, told apart by its attribute's value. */
data class VariantOption(
    @SerializedName("variant_id") val variantId: Long,
    @SerializedName("attribute_id") val attributeId: Long,
    @SerializedName("value_id") val valueId: Long,
    val value: String,
    val selected: Boolean,
)

/** A group of services (warranty, extended warranty, insurance) the variant can be bought with. */
data class WarrantyLine(
    val key: String,
    val title: String,
    @SerializedName("terms_url") val termsUrl: String?,
    val choices: List<WarrantyChoice>,
)

data class WarrantyChoice(val title: String, val options: List<WarrantyOption>)

/** One service option: [amount] is the option's code in its line, [id] the service put into the cart. */
data class WarrantyOption(val id: Long, val amount: String, val title: String, val price: BigDecimal)

data class CategoryItem(val id: Long, val name: String)

/** The variant's stock in one store. */
data class StoreStock(
    @SerializedName("store_id") val storeId: Long,
    val name: String,
    val address: String,
    val city: String,
    val amount: Int,
)
