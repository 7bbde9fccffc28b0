package com.raldarel.android.frontpage.ui

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class OnResumeFlatMapLatest(
    private val viewModel: FrontPageViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<BarUiEvent>,
        event: Lifecycle.Event,
    ) {
        // Errors are reported to the handler instead of ending the flow.
        viewModel.refresher.refresh()
            .catch {
                // After the error is handled the refresh flow ends, so emissions made before the
                // error still reached the collector.
                viewModel.errorHandler().handle(it)
            }.collect(OnResumeMapCollector(collector))
    }
}
