package com.raldarel.android.checkout.common.ui.exit

import events.ConsumableEvent
import uistate.ExitCheckoutUiState

// Wraps the action's exit reason in a one-shot event on the new state.
internal fun ExitCheckoutViewModel.mapExitCheckoutState(
    state: ExitCheckoutUiState,
    action: ExitCheckoutViewModelState,
): ExitCheckoutUiState =
    when (action) {
        is ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder -> state.copy(ConsumableEvent(action.reason))
    }
