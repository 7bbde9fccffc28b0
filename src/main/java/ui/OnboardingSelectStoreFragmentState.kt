package ui

import com.raldarel.android.onboarding.ui.onboardingselectstore.OnboardingSelectStoreEvent
import events.ConsumableEvent
import listitems.PickUpPointListItem

/** The pick-up point choice as the screen shows it. */
data class OnboardingSelectStoreFragmentState(
    val items: List<PickUpPointListItem> = emptyList(),
    val isProgressVisible: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val isSaveButtonExecuting: Boolean = false,
    val event: ConsumableEvent<OnboardingSelectStoreEvent>? = null,
)
