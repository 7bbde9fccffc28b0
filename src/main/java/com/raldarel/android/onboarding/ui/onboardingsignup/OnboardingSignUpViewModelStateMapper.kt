/*
 * Folds each SignUpResult into a copy of the UI state, wrapping its action in a ConsumableEvent.
 */
package com.raldarel.android.onboarding.ui.onboardingsignup

import events.ConsumableEvent

import state.OnboardingSignUpUiState

internal fun OnboardingSignUpViewModel.mapConsumable(
    state: OnboardingSignUpUiState,
    result: SignUpResult,
): OnboardingSignUpUiState {
    return when (result) {
        is SignUpResult.Action -> state.copy(ConsumableEvent(result.action))
    }
}
