/*
 * Turns each close click, a Unit, into a Failed load state carrying
 * PaymentMethodFailure.ComparisonAttributeGroupViewHolder for the downstream collector.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal class CloseClicksCollector(
    private val collector: FlowCollector<PaymentMethodLoadState>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = collector.emit(
        PaymentMethodLoadState.Failed(PaymentMethodFailure.ComparisonAttributeGroupViewHolder),
    )
}
