/*
 * Forwards each value downstream as the view model's UI message; a value that is not a
 * ContinueResult fails with ClassCastException.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueClicksNestedCollector<T>(
    private val downstream: FlowCollector<DeliverySummaryUiMessage>,
    private val viewModel: DeliverySummaryViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(viewModel.toUiMessage(value as DeliverySummaryViewModel.ContinueResult))
    }
}
