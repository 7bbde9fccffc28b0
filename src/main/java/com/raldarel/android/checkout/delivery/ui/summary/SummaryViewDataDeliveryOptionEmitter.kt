package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one value, the selected shipping method's option type.
 */
internal class SummaryViewDataDeliveryOptionEmitter(
    private val item: CheckoutItem
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A missing order or shipping method throws, and SummaryViewDataCatch turns that into
        // ErrorPosted.
        val shippingMethod = item.order?.shippingMethod
            ?: throw UnsupportedOperationException("OrderShippingMethodOptionType should be selected")

        collector.emit(shippingMethod.deliveryOptionType)
    }
}
