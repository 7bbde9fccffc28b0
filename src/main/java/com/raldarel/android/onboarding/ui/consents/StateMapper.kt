package com.raldarel.android.onboarding.ui.consents

import events.ConsumableEvent as OneTimeEvent
import viewstate.ConsentViewState

// Wraps the pushed key in a one-time event on a copy of the current view state.
fun mapState(
    ev: ConsentViewState,
    state: MarketingConsentState
): ConsentViewState {
    // With no else branch, a new state subtype stops compiling here until mapped.
    return when (state) {
        is MarketingConsentState.Push -> ev.copy(OneTimeEvent(state.key))
    }
}
