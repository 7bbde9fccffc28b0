/*
 * Reports the failure through the view model's error reporter first, then emits a push state
 * carrying the throwable inside Key.Error.
 */
package com.raldarel.android.onboarding.ui.consents

import kotlinx.coroutines.flow.FlowCollector

suspend fun handleStateError(
    viewModel: MarketingConsentViewModel,
    stateFlow: FlowCollector<MarketingConsentState>,
    throwable: Throwable
) {
    viewModel.errorReporter().report(throwable)
    stateFlow.emit(MarketingConsentState.Push(Key.Error(throwable)))
}
