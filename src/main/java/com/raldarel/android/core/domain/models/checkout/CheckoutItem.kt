/*
 * Models a checkout for an order and derives which delivery message to show and whether delivery
 * needs the user's attention. Both derived properties look at delivery-related errors, which
 * ErrorItem limits to shipping-method and heavy-delivery contexts. For parcel-terminal and
 * collect-in-store orders they also look at the pickup point's address lines. errorMessage checks
 * the pickup point first, while requiresAttention checks the errors first.
 */
package com.raldarel.android.core.domain.models.checkout

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem
import checkoutmodels.CheckoutFees
import checkoutmodels.CheckoutPickupPointItem
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime
import com.raldarel.android.senukai.data.models.response.checkout.OptionalService
import checkoutmodels.OrderShippingMethodOptionType

data class CheckoutItem(
    val canBeSubmitted: Boolean,
    val errors: List<ErrorItem>,
    val warnings: List<ErrorItem>,
    val shippingMethodItems: List<OrderShippingMethodOptionType>,
    val checkoutPickupPointItems: List<CheckoutPickupPointItem>,
    val order: CheckoutFees?,
    val guestEmail: String?,
    val paymentMethods: List<PaymentMethodItem>,
    val deliveryTimes: List<DeliveryTime>,
    val optionalServices: List<OptionalService>,
    val hasWarrantyServices: Boolean
)  {

    /** The checkout's id: that of the order it builds. */
    val id: Long? get() = order?.id

    /**
     * For a pickup type, a non-empty address list makes its first line the result even when
     * delivery errors exist. Other types, or a null order, shipping method or pickup point, go
     * straight to the error search.
     */
    val errorMessage: String?
        get() {
            val checkoutDeliveryOptionType = this.order?.shippingMethod?.deliveryOptionType
            if (checkoutDeliveryOptionType == CheckoutDeliveryOptionType.PARCEL_TERMINAL || checkoutDeliveryOptionType == CheckoutDeliveryOptionType.COLLECT_IN_STORE) {
                // Falls back to the delivery-related errors when the pickup point has nothing to report
                this.order?.pickupPoint?.addressLines?.firstOrNull()?.let { return it }
            }
            // Takes the first delivery-related error in list order, and gives null when there is
            // none.
            return this.errors.firstOrNull { it.isDeliveryRelated }?.message
        }

    /**
     * Example: a courier order with no delivery errors gives false, while a parcel-terminal order
     * whose pickup point has one address line gives true.
     */
    val requiresAttention: Boolean
        get() {
            if (this.errors.any { it.isDeliveryRelated }) {
                return true
            }
            val checkoutDeliveryOptionType = this.order?.shippingMethod?.deliveryOptionType
            if (checkoutDeliveryOptionType == CheckoutDeliveryOptionType.PARCEL_TERMINAL || checkoutDeliveryOptionType == CheckoutDeliveryOptionType.COLLECT_IN_STORE) {
                // Comparing with true turns a null order, pickup point or address list into false.
                return this.order?.pickupPoint?.addressLines?.isNotEmpty() == true
            }
            return false
        }

    data class ErrorItem(
        val identifier: String?,
        val context: ErrorContext,
        val message: String
    ) {
        enum class ErrorContext {
            SHIPPING_METHOD,
            HEAVY_DELIVERY,
            BILLING_ADDRESS,
            LOYALTY_WARNING
        }

        /**
         * Only these two contexts count, so billing-address and loyalty-warning errors never
         * affect errorMessage or requiresAttention.
         */
        val isDeliveryRelated: Boolean
            get() = this.context == ErrorContext.SHIPPING_METHOD || this.context == ErrorContext.HEAVY_DELIVERY
    }
}
