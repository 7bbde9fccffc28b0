package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

class PurchaseReviewSwitchesCatch(
    private val viewModel: ConsentSettingsViewModel
) : suspend (FlowCollector<ConsentSettingsState>, Throwable) -> Unit {
    // Reports the failure, then emits it downstream as an error state.
    override suspend operator fun invoke(collector: FlowCollector<ConsentSettingsState>, cause: Throwable) {
        // Reporting first means the failure is still logged even if emitting the error state
        // throws.
        viewModel.errorReporter.report(cause)
        collector.emit(ConsentSettingsState.Error(cause))
    }
}
