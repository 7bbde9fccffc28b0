/*
 * Reports a failed consent flow's error, then emits a Failure event, which the reducer uses to
 * clear loading.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import kotlinx.coroutines.flow.FlowCollector

class AllowClicksFailure(private val viewModel: OnboardingConsentViewModel) {
    suspend operator fun FlowCollector<ConsentEvent>.invoke(cause: Throwable) {
        viewModel.errorReporter.report(cause)
        emit(ConsentEvent.Failure(cause))
    }
}
