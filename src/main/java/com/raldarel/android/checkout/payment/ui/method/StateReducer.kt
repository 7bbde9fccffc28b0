/*
 * Folds each incoming event into a new state copy. It sets the one-shot dialog or navigation event
 * and toggles the progress flag.
 */
package com.raldarel.android.checkout.payment.ui.method

import events.ConsumableEvent

internal class StateReducer {

    /**
     * The when has no else branch, so every event type needs its own case here.
     */
    fun reduce(state: PaymentMethodFragmentState, event: Event): PaymentMethodFragmentState {
        // ItemsLoadedEvent passes items and selection by position, so they must stay the first two
        // parameters of the state's copy.
        return when (event) {
            is ItemsLoadErrorEvent -> state.copy(event = ConsumableEvent(PaymentMethodFragmentEvent.ShowRetryDialog(event.error.message)))
            // Without a message text the current message is kept.
            is ItemsLoadedEvent -> state.copy(
                event.items,
                event.selection,
                event = event.message?.let { ConsumableEvent(PaymentMethodFragmentEvent.ShowErrorDialog(it)) } ?: state.event
            )
            is ErrorEvent -> state.copy(event = ConsumableEvent(event.state))
            // progressVisible stays true until DismissEvent or PaymentMethodChangeErrorEvent resets it.
            SignUpSuccessEvent -> state.copy(progressVisible = true)
            is PaymentMethodChangeErrorEvent -> state.copy(progressVisible = false, event = ConsumableEvent(PaymentMethodFragmentEvent.ShowRetryDialog(event.error.message)))
            // Dismissal hides progress and queues navigation to the payment summary.
            DismissEvent -> state.copy(progressVisible = false, event = ConsumableEvent(PaymentMethodFragmentEvent.NavigateToPaymentSummary))
        }
    }
}
