package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class DeliveryOptionFlowTransform(
        private val viewModel: DeliverySummaryViewModel
) {

    suspend operator fun invoke(
            collector: FlowCollector<Any>,
            processedItemType: CheckoutDeliveryOptionType
    ) {
        collector.emitAll(
                when (processedItemType) {
                    CheckoutDeliveryOptionType.COLLECT_IN_STORE ->
                        getUiMessageFlow(DeliverySummaryUiMessage.NavigateToStoreSearch)

                    CheckoutDeliveryOptionType.PARCEL_TERMINAL ->
                        getUiMessageFlow(DeliverySummaryUiMessage.NavigateToPostSearch)

                    CheckoutDeliveryOptionType.COURIER,
                    CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
                    CheckoutDeliveryOptionType.SAME_DAY_COURIER -> {
                        // The checkout item is read once, when the option is processed, so later
                        // changes to checkoutItem are not seen by this flow.
                        val currentCheckoutItem = viewModel.checkoutItem.value
                        val orderAddress = currentCheckoutItem.order?.selectedAddress

                        // Use the order's courier address if set, otherwise observe the saved courier addresses
                        if (orderAddress != null &&
                                orderAddress.type == AddressType.COURIER) {
                            flowOf(orderAddress)
                        } else {
                            // The primary address wins, otherwise the last saved one; with none,
                            // the address is asked for below.
                            viewModel.addressRepository.getAddressList(AddressType.COURIER)
                                    .map { it.firstOrNull { it.isDefault } ?: it.lastOrNull() }
                        }.flatMapLatest { deliveryAddress ->
                            if (deliveryAddress != null) {
                                // The COURIER method id is always used, also for next-day and
                                // same-day couriers. If it is missing, the throw ends in the catch
                                // below.
                                val shippingMethod = currentCheckoutItem.shippingMethodItems.find {
                                    it.type == CheckoutDeliveryOptionType.COURIER
                                } ?: throw UnsupportedOperationException("Could not find courier shipping method")

                                // flatMapLatest cancels the previous fee request whenever the
                                // observed address changes.
                                viewModel.courierFees(shippingMethod.id, deliveryAddress.id)
                            } else {
                                flowOf(deliveryAddressNotFound())
                            }
                        }
                                .onStart { emit(DeliverySummaryAction.Saved) }
                                .catch {
                                    viewModel.crashReporter().report(it)
                                    emit(DeliverySummaryAction.LoadFailed(it))
                                }
                    }
                })
    }

    private fun deliveryAddressNotFound() =
            DeliverySummaryAction.ValidationFailed(
                    DeliverySummaryUiMessage.NavigateToAddress(
                            ShippingAddressParams(selectedId = null, addressType = AddressType.COURIER)
                    )
            )

    /**
     * The in-store and parcel-terminal options only emit one UiMessageEmitted action wrapping the
     * given message.
     */
    private fun getUiMessageFlow(uiMessage: DeliverySummaryUiMessage) =
            flowOf(DeliverySummaryAction.UiMessageEmitted(uiMessage))
}
