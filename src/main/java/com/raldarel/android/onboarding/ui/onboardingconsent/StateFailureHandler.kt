/*
 * Reports the error, then emits it as an Update action, so the reducer leaves loading unchanged.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import kotlinx.coroutines.flow.FlowCollector

class StateFailureHandler(private val viewModel: OnboardingConsentViewModel) {
    suspend operator fun FlowCollector<ConsentEvent>.invoke(cause: Throwable) {
        viewModel.errorReporter.report(cause)
        emit(ConsentEvent.Update(ConsentAction.Error(cause)))
    }
}
