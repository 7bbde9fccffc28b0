/*
 * Decides where a delivery info click should navigate from the current order's shipping method and
 * emits that choice as a UI message action. Courier kinds open the address screen with the order's
 * shipping address preselected, while parcel terminals and in-store collection open their search
 * screens. A missing order, shipping method, option type or address id throws NullPointerException
 * before anything is emitted, so the caller has to catch it.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.core.domain.models.address.AddressType

internal class DeliveryInfoClicksEmitter(
    private val viewModel: DeliverySummaryViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>) {
        val order = viewModel.checkoutItem.value.order
            ?: throw NullPointerException("No order data found")
        val orderShippingMethod = order.shippingMethod
            ?: throw NullPointerException("No shipping method selected")
        val orderShippingMethodType = orderShippingMethod.deliveryOptionType
            ?: throw NullPointerException("No shipping method selected")
        // There is no else branch, so adding a constant to CheckoutDeliveryOptionType fails
        // compilation here until it is mapped.
        val uiMessage = when (orderShippingMethodType) {
            CheckoutDeliveryOptionType.COURIER,
            CheckoutDeliveryOptionType.SAME_DAY_COURIER,
            CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
            -> {
                // The order is read from checkoutItem.value a second time instead of reusing
                // order, so the address id comes from whatever value holds at this point.
                val addressId = (viewModel.checkoutItem.value.order
                    ?: throw NullPointerException("No order data found"))
                    .shippingAddressId
                    ?: throw NullPointerException("Could not find order shipping address id")

                DeliverySummaryUiMessage.NavigateToAddress(ShippingAddressParams(
                    selectedId = addressId,
                    addressType = AddressType.COURIER,
                ))
            }
            CheckoutDeliveryOptionType.PARCEL_TERMINAL -> DeliverySummaryUiMessage.NavigateToPostSearch
            CheckoutDeliveryOptionType.COLLECT_IN_STORE -> DeliverySummaryUiMessage.NavigateToStoreSearch
        }
        // One action is emitted for each invocation that gets this far.
        collector.emit(DeliverySummaryAction.UiMessageEmitted(uiMessage))
    }
}
