/*
 * Maps each consent event to a new screen state that pairs a loading flag with a one-shot action
 * event.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import events.ConsumableEvent

class ScreenStateReducer {
    /**
     * Failure and Result both clear loading, while Update keeps the old flag, so an Update
     * arriving mid-load leaves loading true.
     */
    fun reduce(screenState: ScreenState, event: ConsentEvent): ScreenState =
        when (event) {
            is ConsentEvent.Failure -> ScreenState(
                loading = false,
                event = ConsumableEvent(content = ConsentAction.Error(event.cause)),
            )

            // Reuses the previous event instead of wrapping a new one.
            ConsentEvent.Loading -> ScreenState(
                loading = true,
                event = screenState.event,
            )

            is ConsentEvent.Result -> ScreenState(
                loading = false,
                event = ConsumableEvent(content = event.action),
            )

            is ConsentEvent.Update -> ScreenState(
                loading = screenState.loading,
                event = ConsumableEvent(content = event.action),
            )
        }
}
