/*
 * Folds each load state into the sheet state by copying it, changing only the fields that state
 * concerns. Both ItemsFailed and ChangeFailed show the cause's message, which may be null, as a
 * NoMessage failure; PaymentMethodChanged sets failure to ServerErrorMessage with the chosen
 * identifier. Each failure is wrapped in a new Event.
 */
package com.raldarel.android.checkout.payment.ui.method


import com.raldarel.android.core.utils.Event

/**
 * isProgressVisible is set only by Loading and cleared by ChangeFailed and PaymentMethodChanged;
 * ItemsFailed, ItemsLoaded and Failed leave it as it is.
 */
internal fun reduceState(
    state: PaymentMethodBottomSheetState,
    action: PaymentMethodLoadState,
): PaymentMethodBottomSheetState = when (action) {
    is PaymentMethodLoadState.ItemsFailed -> state.copy(
        failure = Event(PaymentMethodFailure.NoMessage(action.cause.message)),
    )
    is PaymentMethodLoadState.ItemsLoaded -> state.copy(items = action.paymentItems)
    // Loading is matched by equality rather than by type.
    PaymentMethodLoadState.Loading -> state.copy(isProgressVisible = true)
    is PaymentMethodLoadState.ChangeFailed -> state.copy(
        isProgressVisible = false,
        failure = Event(PaymentMethodFailure.NoMessage(action.cause.message)),
    )
    is PaymentMethodLoadState.PaymentMethodChanged -> state.copy(
        isProgressVisible = false,
        failure = Event(PaymentMethodFailure.ServerErrorMessage(action.identifier)),
    )
    is PaymentMethodLoadState.Failed -> state.copy(failure = Event(action.failure))
}
