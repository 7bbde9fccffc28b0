/*
 * Folds each ApiService action into a new SmartNetCardFragmentState through copy. Fields a branch
 * does not set keep their previous values.
 */
package com.raldarel.android.profile.presentation.smartnet

import events.ConsumableEvent as Consumable
import smartnetcard.SmartNetCardFragmentState

/**
 * ServerErrorMessage and LoadingState both rebuild items through viewModel.errorText, one from the
 * response and one from the throwable. Only ErrorMessage and ComparisonAttributeGroupViewHolder
 * set navigationEvent.
 */
internal fun SmartNetCardFragmentState.reduceSmartNetCardState(
    action: ApiService,
    viewModel: ComparisonHeaderGroupDelegateAdapter
) = when (action) {
    // Emitted by onStart, so every load begins with the progress shown.
    ApiService.NoMessage -> copy(showProgress = true)
    is ApiService.ServerErrorMessage -> copy(showProgress = false, items = viewModel.errorText(action.message, null))
    is ApiService.ErrorMessage -> copy(showProgress = false, navigationEvent = Consumable(SmartNetCardNavEvent.Message(action.throwable.message)))
    is ApiService.LoadingState -> copy(showProgress = true, items = viewModel.errorText(null, action.throwable))
    is ApiService.ComparisonAttributeGroupViewHolder -> copy(navigationEvent = Consumable(action.value))
}
