/*
 * Turns each Unit from a completed change into a PaymentMethodChanged state carrying the
 * identifier fixed at construction, which the reducer uses to clear progress.
 */
package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodChangedCollector(
    private val collector: FlowCollector<PaymentMethodLoadState>,
    private val identifier: PaymentMethodIdentifier,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = collector.emit(PaymentMethodLoadState.PaymentMethodChanged(identifier))
}
