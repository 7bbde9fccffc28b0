package com.raldarel.android.onboarding.ui.onboardingconsent

class ScreenStateReducer {
    /**
     * Failure and Result clear loading; Update keeps it.
     */
    fun reduce(screenState: ScreenState, event: ConsentEvent): ScreenState =
        when (event) {
            is ConsentEvent.Failure -> ScreenState(
                loading = false,
                event = ConsumableEvent(contents = ConsentAction.Error(event.cause)),
            )

            // Keeps the previous event, so starting a request does not drop an unconsumed action.
            ConsentEvent.Loading -> ScreenState(
                loading = true,
                event = screenState.event,
            )

            is ConsentEvent.Result -> ScreenState(
                loading = false,
                event = ConsumableEvent(contents = event.action),
            )

            is ConsentEvent.Update -> ScreenState(
                loading = screenState.loading,
                event = ConsumableEvent(contents = event.action),
            )
        }
}
