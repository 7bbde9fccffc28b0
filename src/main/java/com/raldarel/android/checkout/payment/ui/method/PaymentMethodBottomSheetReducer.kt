package com.raldarel.android.checkout.payment.ui.method

import state.PaymentMethodBottomSheetState

import events.ConsumableEvent

/**
 * isLoading is set only by Loading and cleared by ChangeFailed and PaymentMethodChanged;
 * ItemsFailed, ItemsLoaded and Failed leave it as it is.
 */
internal fun reduceState(
    state: PaymentMethodBottomSheetState,
    action: PaymentMethodLoadState,
): PaymentMethodBottomSheetState = when (action) {
    is PaymentMethodLoadState.ItemsFailed -> state.copy(
        error = ConsumableEvent(PaymentMethodFailure.Error(action.cause)),
    )
    is PaymentMethodLoadState.ItemsLoaded -> state.copy(items = action.paymentItems)
    PaymentMethodLoadState.Loading -> state.copy(isLoading = true)
    is PaymentMethodLoadState.ChangeFailed -> state.copy(
        isLoading = false,
        error = ConsumableEvent(PaymentMethodFailure.Error(action.cause)),
    )
    is PaymentMethodLoadState.PaymentMethodChanged -> state.copy(
        isLoading = false,
        error = ConsumableEvent(PaymentMethodFailure.Selected(action.identifier)),
    )
    is PaymentMethodLoadState.Failed -> state.copy(error = ConsumableEvent(action.failure))
}
