package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

import order.OrderPaymentMethod

internal class OrderPaymentMethodCollector(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<OrderPaymentMethod?> {
    /**
     * Every value, null included, becomes Unit; the payment method content is ignored.
     */
    override suspend fun emit(value: OrderPaymentMethod?) = collector.emit(Unit)
}
