/*
 * Folds each dashboard result into the next screen state by toggling the loading flag, storing
 * mapped content, or wrapping effects in a one-shot event.
 */
package com.raldarel.android.profile.presentation.dashboard

import events.ConsumableEvent

internal object DashboardStateReducer {
    fun reduce(state: DashboardState, result: DashboardResult): DashboardState {
        // Failure builds a new state from only the effect and content instead of copying, keeping
        // the content with loading cleared. Success keeps whatever effect was already set.
        return when (result) {
            is DashboardResult.Loading -> state.copy(content = (state.content).copy(isLoading = true))
            is DashboardResult.Failure -> DashboardState(
                effect = ConsumableEvent(DashboardEffect.Retry(value = result.error)),
                content = (state.content).copy(isLoading = false),
            )

            is DashboardResult.Success -> state.copy(
                content = state.content.copy(
                    isLoading = false,
                    items = result.content,
                ),
            )

            is DashboardResult.Effect -> state.copy(effect = ConsumableEvent(result.effect))
        }
    }
}
