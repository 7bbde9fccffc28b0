package ordersink

import orderapi.OrderPaymentResponse

/** Takes an unpaid order's payment as the shop answers a change of its method. */
fun interface OrderPaymentMethodSink {
    fun update(order: OrderPaymentResponse)
}
