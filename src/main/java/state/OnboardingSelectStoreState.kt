package state

import com.raldarel.android.onboarding.ui.onboardingselectstore.ApiService
import events.ConsumableEvent
import listitems.PickUpPointListItem

/** The pick-up point choice as its reducer keeps it: the rows, loading, Save's state, the last message. */
data class OnboardingSelectStoreState(
    val items: List<PickUpPointListItem> = emptyList(),
    val isLoading: Boolean = false,
    val isContinueEnabled: Boolean = false,
    val message: ConsumableEvent<ApiService>? = null,
    val isSignUpSucceeded: Boolean = false,
)
