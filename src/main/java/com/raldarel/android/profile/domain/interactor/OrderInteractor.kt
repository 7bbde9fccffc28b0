/*
 * Declares the order calls used by the profile screens: reading one order, its payment methods and
 * its checkout payment, and three changes to that payment. Every method returns a Flow, and every
 * change takes an OrderPaymentMethodSink and yields an OrderPaymentResponse.
 */
package com.raldarel.android.profile.domain.interactor

import com.raldarel.android.checkout.common.data.PaymentMethodResponse
import kotlinx.coroutines.flow.Flow
import orderapi.OrderPaymentResponse
import orderapi.OrderResponse
import ordersink.OrderPaymentMethodSink

/** The user's orders at the shop: one order, and an unpaid one's payment and its method. */
interface OrderInteractor {
    fun getOrderById(id: Long): Flow<OrderResponse>

    fun getOrderPaymentMethodsById(id: Long): Flow<List<PaymentMethodResponse>>

    fun getCheckoutOrderById(id: Long): Flow<OrderPaymentResponse>

    fun updateOrderPaymentMethod(orderId: Long, paymentMethodId: Long, sink: OrderPaymentMethodSink): Flow<OrderPaymentResponse>

    /**
     * Unlike updateOrderPaymentMethod, paymentMethodId may be null here and in the leasing term
     * change, whose term may be null too.
     */
    fun updateOrderOtherPaymentMethodOptionIdentifier(
        orderId: Long,
        paymentMethodId: Long?,
        optionIdentifier: String,
        sink: OrderPaymentMethodSink,
    ): Flow<OrderPaymentResponse>

    fun updateOrderLeasingPaymentMethodTerm(orderId: Long, paymentMethodId: Long?, term: Int?, sink: OrderPaymentMethodSink): Flow<OrderPaymentResponse>
}
