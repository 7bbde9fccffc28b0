/*
 * Logs the error first, then emits it to the collector wrapped as an AuthAction.ErrorMessage
 * result.
 */
package com.raldarel.android.onboarding.ui.onboardingsignup

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OnboardingSignUpViewModel.handleError(
    collector: FlowCollector<SignUpResult>,
    error: Throwable,
) {
    errorLogger().log(error)
    collector.emit(SignUpResult.Action(AuthAction.ErrorMessage(error)))
}
