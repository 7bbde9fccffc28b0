package com.raldarel.android.checkout.common.ui.exit

import kotlinx.coroutines.flow.FlowCollector

internal class ExitCheckoutViewModelStateCatch(
    private val viewModel: ExitCheckoutViewModel,
) {
    // Logs the failure and emits it downstream as the exit reason.
    suspend operator fun invoke(
        collector: FlowCollector<ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder>,
        e: Throwable
    ) {
        // Logged before emitting, so the failure is recorded even if the downstream emit throws.
        viewModel.logger().log(e)
        collector.emit(ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder(ApiService.NoMessage(e)))
    }
}
