/*
 * Reduces each DeliverySummaryAction to a copy of the previous DeliverySummaryFragmentState,
 * changing only the fields that action names and keeping the rest. The reducer is returned as a
 * plain three-argument function whose continuation argument is ignored, so producing a state never
 * suspends. Each of the five error actions (ErrorPosted, ServerErrorOccurred, LoadFailed,
 * ShowFailure, ShowError) puts the error's message into a fresh ConsumableEvent holding ShowRetry.
 * Each also clears one flag of its own: refreshing, updating, saved, reset or change-delivery.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.ui.model.StringWrapper

import events.ConsumableEvent

import kotlin.coroutines.Continuation

import summaryscreen.DeliverySummaryFragmentState

/**
 * Produces a new state from the incoming action.
 *
 * Exhaustive `when` - adding a new action without handling it is a compile error here.
 */
internal fun DeliverySummaryViewModel.stateReducer(): Function3<
    DeliverySummaryFragmentState,
    DeliverySummaryAction,
    Continuation<*>,
    Any?,
> = { previous: DeliverySummaryFragmentState, action: DeliverySummaryAction, _: Continuation<*> ->
    when (action) {
        is DeliverySummaryAction.MessageReceived ->
            previous.copy(
                saved = false,
                message = ConsumableEvent(
                    DeliverySummaryUiMessage.ShowFormError(
                        error = null,
                        emailError = StringWrapper(action.message),
                    ),
                ),
            )

        // Done raises isUpdatingCheckout, and checkoutChangesFlow emits it when its update flow
        // starts. In this reducer only Dismissed and ServerErrorOccurred lower the flag again.
        DeliverySummaryAction.Done ->
            previous.copy(isUpdatingCheckout = true)

        is DeliverySummaryAction.Loading ->
            previous.copy(
                openChangeDelivery = false,
                message = ConsumableEvent(
                    if (action.formErrorState == null && action.stringResource == null) {
                        // A fresh event holding none still replaces any pending message rather
                        // than leaving it.
                        null
                    } else {
                        // This branch runs when at least one of the two values is set, and both
                        // are passed as they are. For example, a formErrorState with no
                        // stringResource gives ShowFormError(error = that state, emailError =
                        // null).
                        DeliverySummaryUiMessage.ShowFormError(
                            error = action.formErrorState,
                            emailError = action.stringResource,
                        )
                    },
                ),
            )

        is DeliverySummaryAction.ValidationFailed ->
            previous.copy(
                saved = false,
                message = action.message?.let(::ConsumableEvent)
                    ?: previous.message,
            )

        is DeliverySummaryAction.Loaded ->
            previous.copy(
                deliveryMethod = action.checkoutItem,
                isRefreshing = false,
                isBlocked = action.isListEnabled,
            )

        // Set here and cleared by Loaded or ErrorPosted, so a failed refresh does not leave the
        // indicator on.
        DeliverySummaryAction.Refreshing ->
            previous.copy(isRefreshing = true)

        // MessageReceived, ValidationFailed and LoadFailed each set saved back to false.
        DeliverySummaryAction.Saved ->
            previous.copy(saved = true)

        // Cancelled clears this flag, and so does ShowFailure after reporting its error.
        DeliverySummaryAction.Reset ->
            previous.copy(resetCartRequired = true)

        DeliverySummaryAction.Cancelled ->
            previous.copy(resetCartRequired = false)

        // Lowers the flag Done raised without touching the pending message.
        DeliverySummaryAction.Dismissed ->
            previous.copy(isUpdatingCheckout = false)

        // Stays true until a Loading or ShowError action resets it.
        DeliverySummaryAction.OpenChangeDelivery ->
            previous.copy(openChangeDelivery = true)

        is DeliverySummaryAction.ErrorPosted ->
            previous.copy(
                isRefreshing = false,
                message = ConsumableEvent(DeliverySummaryUiMessage.ShowRetry(action.error.message)),
            )

        is DeliverySummaryAction.ServerErrorOccurred ->
            previous.copy(
                isUpdatingCheckout = false,
                message = ConsumableEvent(DeliverySummaryUiMessage.ShowRetry(action.cause.message)),
            )

        is DeliverySummaryAction.LoadFailed ->
            previous.copy(
                saved = false,
                message = ConsumableEvent(DeliverySummaryUiMessage.ShowRetry(action.error.message)),
            )

        is DeliverySummaryAction.ShowFailure ->
            previous.copy(
                resetCartRequired = false,
                message = ConsumableEvent(DeliverySummaryUiMessage.ShowRetry(action.error.message)),
            )

        is DeliverySummaryAction.ShowError ->
            previous.copy(
                openChangeDelivery = false,
                message = ConsumableEvent(DeliverySummaryUiMessage.ShowRetry(action.error.message)),
            )

        is DeliverySummaryAction.UiMessageEmitted ->
            previous.copy(message = ConsumableEvent(action.message))
    }
}
