package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import order.OrderShippingMethodOptionType
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.core.domain.models.address.AddressType

internal class DeliveryInfoClicksEmitter(
    private val viewModel: DeliverySummaryViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryUiMessage?>) {
        // A missing order or shipping method throws NullPointerException. The catch in
        // DeliveryInfoClicksFlatMapLatest hands it to the error handler, so no message is emitted.
        val order = viewModel.checkoutItem.d().order
            ?: throw NullPointerException("No order data found")
        val orderShippingMethod = order.shippingMethod
            ?: throw NullPointerException("No shipping method selected")
        val orderShippingMethodType = orderShippingMethod.type
        // There is no else branch, so adding a constant to OrderShippingMethodOptionType fails
        // compilation here until it is mapped.
        val uiMessage = when (orderShippingMethodType) {
            OrderShippingMethodOptionType.COURIER,
            OrderShippingMethodOptionType.SAME_DAY_COURIER,
            OrderShippingMethodOptionType.NEXT_DAY_COURIER,
            -> {
                // Only the courier types need a shipping address id. Parcel terminal and collect
                // in store carry no parameters.
                val addressId = (viewModel.checkoutItem.d().order
                    ?: throw NullPointerException("No order data found"))
                    .shippingAddressId
                    ?: throw NullPointerException("Could not find order shipping address id")

                DeliveryInfoDestination.CourierAddress(ShippingAddressParams(
                    addressId = addressId,
                    addressType = AddressType.COURIER,
                ))
            }
            OrderShippingMethodOptionType.PARCEL_TERMINAL -> DeliveryInfoDestination.ParcelTerminal
            OrderShippingMethodOptionType.COLLECT_IN_STORE -> DeliveryInfoDestination.CollectInStore
        }
        collector.emit(DeliverySummaryUiMessage.NewsletterToggled(uiMessage))
    }
}
