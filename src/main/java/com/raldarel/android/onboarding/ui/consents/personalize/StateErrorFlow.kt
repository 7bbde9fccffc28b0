package com.raldarel.android.onboarding.ui.consents.personalize

import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits it as an error message.
internal suspend fun MarketingConsentPersonalizeViewModel.handleStateError(collector: FlowCollector<State>, error: Throwable) {
    // Logged before emitting, so the failure is recorded even if emit throws on cancellation.
    errorLogger.log(error)
    collector.emit(State.ToBeContinued(Message.ApiService(error)))
}
