package consents

import com.google.gson.annotations.SerializedName

/** The member's notification topics at the shop, as the last load or change left them. */
data class BrandOfferUpdateResult(
    @SerializedName("brand_offers") val brandOffers: Boolean,
    @SerializedName("personal_offers") val personalOffers: Boolean,
    @SerializedName("product_review") val productReview: Boolean,
    @SerializedName("purchase_review") val purchaseReview: Boolean,
    val push: Boolean,
)
