package checkoutmodels

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** A pickup point that the checkout offers, with what its info sheet shows. */
data class CheckoutPickupPointItem(
    val id: Long,
    val name: String,
    val street: String,
    val city: String,
    @SerializedName("delivery_price") val deliveryPrice: BigDecimal,
    val schedule: Schedule,
    /** A store's point: the store, its place and its chain (the store search's). */
    @SerializedName("store_id") val storeId: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val provider: String? = null,
    /** The logo of the point's provider. */
    @SerializedName("logo_url") val logoUrl: String? = null,
) {
    /** The opening hours, one line a day or group of days. */
    data class Schedule(val days: List<String>)
}
