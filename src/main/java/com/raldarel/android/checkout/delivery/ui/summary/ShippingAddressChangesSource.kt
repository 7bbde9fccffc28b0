/*
 * Emits exactly one ShippingAddressChanged to the collector, built from the current order's
 * shipping method id and the given shop id.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class ShippingAddressChangesSource(
    private val viewModel: DeliverySummaryViewModel,
    private val shopId: Long
) {
    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryViewModel.ShippingAddressChanged>) {
        // A missing order or shipping method throws NullPointerException before anything is
        // emitted. When this runs inside ShippingAddressChangesTransform, its catch turns the
        // exception into ServerErrorOccurred.
        val order = viewModel.checkoutItem.value.order ?: throw NullPointerException("No order data found")
        val shippingMethod = order.shippingMethod ?: throw NullPointerException("No shipping method selected")

        collector.emit(
            DeliverySummaryViewModel.ShippingAddressChanged(
                shippingMethod.id,
                shopId
            )
        )
    }
}
