package com.raldarel.android.onboarding.ui.consents.personalize

import events.ConsumableEvent
import uistate.StateEvent

// Wraps the result's content in a one-shot event on the current state.
internal fun State.mapToEvent(state: StateEvent): StateEvent {
    // This when is an expression, so every new State subtype needs a branch here.
    return when (this) {
        is State.ToBeContinued -> state.copy(ConsumableEvent(content))
    }
}
