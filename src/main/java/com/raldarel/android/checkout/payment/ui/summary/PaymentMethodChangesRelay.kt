/*
 * Forwards each payment method it receives into the given shared flow without suspending.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.MutableSharedFlow
import orderapi.OrderPaymentResponse as OrderPaymentMethod

internal class PaymentMethodChangesRelay(private val target: MutableSharedFlow<OrderPaymentMethod>) :
    suspend (OrderPaymentMethod) -> Unit {
    override suspend fun invoke(method: OrderPaymentMethod) {
        // tryEmit never suspends, so the upstream observer is not held back by this relay.
        target.tryEmit(method)
    }
}
