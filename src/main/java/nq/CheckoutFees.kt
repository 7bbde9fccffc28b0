package nq

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType

/** The order a checkout is building: its id, the chosen shipping method and pickup point. */
data class CheckoutFees(
    val id: Long?,
    val shippingMethod: ShippingMethod?,
    val pickupPoint: PickupPoint?,
) {
    data class ShippingMethod(val id: Long?, val deliveryOptionType: CheckoutDeliveryOptionType?)

    data class PickupPoint(val addressLines: List<String>?)
}
