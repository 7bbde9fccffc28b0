/*
 * Turns a pay click on an order into a navigation message that opens checkout for that order.
 */
package com.raldarel.android.profile.presentation.orderslist

import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.payment.model.CheckoutPaymentParams
import kotlinx.coroutines.flow.FlowCollector
import orders.OrderModel

class PayClicksFlowCollector(
    private val downstream: FlowCollector<OrdersAction>
) : FlowCollector<OrderModel> {

    override suspend fun emit(value: OrderModel) {
        // Content url, id and payment method come from the order, while the success source is
        // fixed to ORDERS_LIST and immediate to true for every click.
        val params = CheckoutPaymentParams(
            contentUrl = value.contentUrl,
            orderId = value.id,
            paymentMethod = value.paymentMethod,
            successSource = CheckoutSuccessSource.ORDERS_LIST,
            immediate = true
        )
        downstream.emit(OrdersAction.Message(OrdersMessage.NavigateToPayment(params)))
    }
}
