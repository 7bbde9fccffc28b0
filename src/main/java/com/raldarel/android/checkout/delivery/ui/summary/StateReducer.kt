package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.ui.model.StringWrapper

import events.ConsumableEvent

import kotlin.coroutines.Continuation

import state.DeliverySummaryFragmentState

/**
 * Produces a new state from the incoming action.
 *
 * Exhaustive `when` - adding a new action without handling it is a compile error here.
 */
private fun DeliverySummaryViewModel.stateReducer(): Function3<
    DeliverySummaryFragmentState,
    DeliverySummaryAction,
    Continuation<*>,
    Any?,
> = { previous: DeliverySummaryFragmentState, action: DeliverySummaryAction, _: Continuation<*> ->
    when (action) {
        is DeliverySummaryAction.MessageReceived ->
            previous.copy(
                saved = false,
                messageUiEvent = ConsumableEvent(
                    DeliverySummaryUiMessage.Text(
                        formErrorState = null,
                        stringResource = StringWrapper(action.message),
                    ),
                ),
            )

        // Marks a checkout update in progress; emitted on start of checkoutChangesFlow and cleared
        // by Dismissed or ServerErrorOccurred.
        DeliverySummaryAction.Done ->
            previous.copy(isUpdatingCheckout = true)

        is DeliverySummaryAction.Loading ->
            previous.copy(
                openChangeDelivery = false,
                messageUiEvent = ConsumableEvent(
                    if (action.formErrorState == null && action.stringResource == null) {
                        // A fresh event holding None still replaces any pending message rather
                        // than leaving it.
                        DeliverySummaryUiMessage.None
                    } else {
                        // Either field may be null here, but not both.
                        DeliverySummaryUiMessage.Text(
                            formErrorState = action.formErrorState,
                            stringResource = action.stringResource,
                        )
                    },
                ),
            )

        is DeliverySummaryAction.ValidationFailed ->
            previous.copy(
                saved = false,
                messageUiEvent = action.message?.let(::ConsumableEvent)
                    ?: previous.messageUiEvent,
            )

        is DeliverySummaryAction.Loaded ->
            previous.copy(
                checkoutItem = action.checkoutItem,
                isRefreshing = false,
                isListEnabled = action.isListEnabled,
            )

        // Cleared again by Loaded or ErrorPosted.
        DeliverySummaryAction.Refreshing ->
            previous.copy(isRefreshing = true)

        // Cleared again by MessageReceived, ValidationFailed or LoadFailed.
        DeliverySummaryAction.Saved ->
            previous.copy(saved = true)

        // Cleared again by Cancelled or ShowFailure.
        DeliverySummaryAction.Reset ->
            previous.copy(resetCartRequired = true)

        DeliverySummaryAction.Cancelled ->
            previous.copy(resetCartRequired = false)

        // Counterpart of Done; the only reset of isUpdatingCheckout besides ServerErrorOccurred.
        DeliverySummaryAction.Dismissed ->
            previous.copy(isUpdatingCheckout = false)

        // Cleared again by Loading or ShowError.
        DeliverySummaryAction.OpenChangeDelivery ->
            previous.copy(openChangeDelivery = true)

        is DeliverySummaryAction.ErrorPosted ->
            previous.copy(
                isRefreshing = false,
                messageUiEvent = ConsumableEvent(DeliverySummaryUiMessage.ErrorMessage(action.error)),
            )

        is DeliverySummaryAction.ServerErrorOccurred ->
            previous.copy(
                isUpdatingCheckout = false,
                messageUiEvent = ConsumableEvent(DeliverySummaryUiMessage.ErrorMessage(action.cause)),
            )

        is DeliverySummaryAction.LoadFailed ->
            previous.copy(
                saved = false,
                messageUiEvent = ConsumableEvent(DeliverySummaryUiMessage.ErrorMessage(action.error)),
            )

        is DeliverySummaryAction.ShowFailure ->
            previous.copy(
                resetCartRequired = false,
                messageUiEvent = ConsumableEvent(DeliverySummaryUiMessage.ErrorMessage(action.error)),
            )

        is DeliverySummaryAction.ShowError ->
            previous.copy(
                openChangeDelivery = false,
                messageUiEvent = ConsumableEvent(DeliverySummaryUiMessage.ErrorMessage(action.error)),
            )

        is DeliverySummaryAction.UiMessageEmitted ->
            previous.copy(messageUiEvent = ConsumableEvent(action.message))
    }
}
