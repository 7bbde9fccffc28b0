package checkoutmodels

import com.raldarel.android.core.domain.models.checkout.payment.OrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem

/** The order a checkout is building: its id, the chosen shipping method, pickup point, payment method, shipping address and total. */
data class CheckoutFees(
    val id: Long?,
    val shippingMethod: ShippingMethod?,
    val pickupPoint: PickupPoint?,
    val paymentMethod: PaymentMethodItem? = null,
    val shippingAddressId: Long? = null,
    /** What the order comes to: goods less discount and loyalty money, services and delivery. */
    val total: java.math.BigDecimal? = null,
    /** The payment method with the option (bank, leasing term) chosen of it. */
    val orderPaymentMethod: OrderPaymentMethodItem? = null,
    /** The user's address the goods go to (to whom a point hands them). */
    val selectedAddress: model.Address? = null,
    /** The courier's chosen delivery time. */
    val deliveryTimeId: Long? = null,
    /** Who pays: the member's address that the checkout bills. */
    val billingAddressId: Long? = null,
) {
    /** [deliveryDateLabel]: when the method delivers (e.g. "1-3 d. d."). */
    data class ShippingMethod(
        val id: Long?,
        val deliveryOptionType: CheckoutDeliveryOptionType?,
        val title: String? = null,
        val deliveryDateLabel: String? = null,
    )

    /** The chosen point; [addressLines] are the shop's alerts about it. */
    data class PickupPoint(val addressLines: List<String>?, val id: Long? = null, val name: String? = null, val address: String? = null)
}
