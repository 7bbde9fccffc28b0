package model

import com.google.gson.annotations.SerializedName

/** The shop's suggestions for a typed text: keywords (a filter of [keywordsType]), products and shops. */
data class SearchSuggest(
    val keywords: List<String> = emptyList(),
    @SerializedName("keywords_type") val keywordsType: String? = null,
    val products: List<SuggestedProduct> = emptyList(),
    val stores: List<SuggestedStore> = emptyList(),
)

data class SuggestedProduct(
    val name: String,
    @SerializedName("product_id") val productId: Long,
    @SerializedName("image_url") val imageUrl: String?,
    val price: Double,
    @SerializedName("store_name") val storeName: String?,
)

/** A shop that has goods for the text. */
data class SuggestedStore(
    val id: Long,
    val title: String,
    val images: List<Image> = emptyList(),
    @SerializedName("image_urls") val imageUrls: List<String> = emptyList(),
    val quantity: Int,
    @SerializedName("logo_url") val logoUrl: String?,
    val cashback: String?,
    @SerializedName("shop_name") val shopName: String?,
) {
    data class Image(val url: String?)
}

/** A scanned code's variant; [product] is null when the shop has none for it. */
data class BarcodeSearchResponse(val id: Long?, val product: BarcodeProduct?) {
    data class BarcodeProduct(@SerializedName("id") val productId: Long?)
}
