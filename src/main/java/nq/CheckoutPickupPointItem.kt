package nq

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
) {
    /** The opening hours, one line a day or group of days. */
    data class Schedule(val days: List<String>)
}
