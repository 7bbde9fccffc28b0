/*
 * Converts server errors from the continue flow into a ValidationFailed action holding the mapped
 * form error state. Any other throwable is rethrown for an outer handler.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.data.network.error.FromServerErrors
import kotlinx.coroutines.flow.FlowCollector

class ContinueClicksErrorMapper(private val viewModel: DeliverySummaryViewModel) {
    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>, error: Throwable) {
        if (error !is FromServerErrors) {
            throw error
        }
        collector.emit(DeliverySummaryAction.ValidationFailed(viewModel.serverErrorMapper.toFormErrorState(error)))
    }
}
