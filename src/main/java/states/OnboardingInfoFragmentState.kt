package states

import com.raldarel.android.onboarding.ui.onboardinginfo.InfoMessage
import events.ConsumableEvent
import infoitems.InfoItem

/** The info pager's state as its reducer keeps it: loading, the last message, the pages. */
data class OnboardingInfoFragmentState(
    val isLoading: Boolean = false,
    val message: ConsumableEvent<InfoMessage>? = null,
    val contents: List<InfoItem>? = null,
)
