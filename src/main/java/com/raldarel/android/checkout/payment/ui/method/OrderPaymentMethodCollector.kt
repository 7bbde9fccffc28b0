/*
 * Drops each order payment response, null included, and forwards a bare Unit, so the change path
 * never reads its content.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

import orderapi.OrderPaymentResponse

internal class OrderPaymentMethodCollector(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<OrderPaymentResponse?> {
    override suspend fun emit(value: OrderPaymentResponse?) = collector.emit(Unit)
}
