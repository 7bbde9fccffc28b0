/*
 * Turns every value it receives, whatever it holds, into a wrapped cancellation message from the
 * view model, so the state reducer records any emission as a canceled payment.
 */
package com.raldarel.android.core.ui.payment

import com.raldarel.android.core.domain.models.orders.PaymentError

import kotlinx.coroutines.flow.FlowCollector

class CloseFlowCollector<T>(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    private val viewModel: AuthConsentViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(
                viewModel.errorFor(PaymentError.CANCELED)
            )
        )
    }
}
