package com.raldarel.android.checkout.common.ui.profiles

import events.ConsumableEvent
import uistate.ShippingAddressUiState

/**
 * Only Content and ShowError clear isLoading. Title and ShowAction leave it as it was.
 */
internal suspend fun ShippingAddressViewModel.reduceState(
    state: ShippingAddressUiState,
    action: ShippingAddressState
): ShippingAddressUiState =
    when(action) {
        is ShippingAddressState.Title -> state.copy(
            title = action.titleRes
        )
        is ShippingAddressState.ShowAction -> state.copy(event = ConsumableEvent(action.action))
        // Loading keeps the current items, so a reload shows over the previous list.
        ShippingAddressState.Loading -> state.copy(isLoading = true)
        is ShippingAddressState.ShowError -> state.copy(
            isLoading = false,
            event = ConsumableEvent(ShippingAddressAction.ErrorMessage(action.error))
        )
        is ShippingAddressState.Content -> state.copy(items = action.items, isLoading = false)
    }
