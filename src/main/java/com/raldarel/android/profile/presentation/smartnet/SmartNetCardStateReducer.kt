package com.raldarel.android.profile.presentation.smartnet

import state.SmartNetCardFragmentState
import util.Consumable

/**
 * The when has no else, so a new ApiService subtype must get its own branch here.
 */
internal fun SmartNetCardFragmentState.reduceSmartNetCardState(
    action: ApiService,
    viewModel: ComparisonHeaderGroupDelegateAdapter
) = when (action) {
    // Emitted by onStart, so every load begins with isLoading set.
    ApiService.NoMessage -> copy(isLoading = true)
    is ApiService.ServerErrorMessage -> copy(isLoading = false, errorText = viewModel.errorText(action.message, null))
    is ApiService.ErrorMessage -> copy(isLoading = false, webViewUrl = Consumable(AuthConsentViewModel.Error(action.throwable)))
    is ApiService.LoadingState -> copy(isLoading = true, errorText = viewModel.errorText(null, action.throwable))
    is ApiService.ComparisonAttributeGroupViewHolder -> copy(webViewUrl = Consumable(action.value))
}
