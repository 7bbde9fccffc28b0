/*
 * Pushes a payment method into a shared flow without suspending, so it works from non-suspending
 * code.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.MutableSharedFlow
import orderapi.OrderPaymentResponse as OrderPaymentMethod

internal class OrderPaymentMethodEmitter(
    private val orderPaymentMethods: MutableSharedFlow<OrderPaymentMethod>,
) {
    fun emit(paymentMethod: OrderPaymentMethod) {
        // tryEmit returns false without suspending when the value cannot be taken at once; that
        // result is not used.
        orderPaymentMethods.tryEmit(paymentMethod)
    }
}
