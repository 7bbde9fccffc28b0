package state

import com.raldarel.android.onboarding.ui.onboardingsignup.AuthAction
import events.ConsumableEvent

/** The sign-up step's state: the last step it chose. */
data class OnboardingSignUpUiState(val event: ConsumableEvent<AuthAction>? = null)
