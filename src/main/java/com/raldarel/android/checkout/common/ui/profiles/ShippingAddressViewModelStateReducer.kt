/*
 * Folds one change into a copy of the state and leaves the other fields as they were. Loading,
 * Content and ShowError drive inProgress, and every user-facing action is wrapped in a
 * ConsumableEvent.
 */
package com.raldarel.android.checkout.common.ui.profiles

import events.ConsumableEvent

internal suspend fun ShippingAddressViewModel.reduceState(
    state: ShippingAddressState,
    action: ShippingAddressChange
): ShippingAddressState =
    when(action) {
        is ShippingAddressChange.Title -> state.copy(
            address = action.titleRes
        )
        is ShippingAddressChange.ShowAction -> state.copy(action = ConsumableEvent(action.action))
        // Only Loading raises inProgress; Content or ShowError lowers it again.
        ShippingAddressChange.Loading -> state.copy(inProgress = true)
        is ShippingAddressChange.ShowError -> state.copy(
            inProgress = false,
            action = ConsumableEvent(ShippingAddressAction.ShowError(action.error))
        )
        is ShippingAddressChange.Content -> state.copy(items = action.items, inProgress = false)
    }
