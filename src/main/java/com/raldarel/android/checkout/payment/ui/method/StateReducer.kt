package com.raldarel.android.checkout.payment.ui.method

import uistate.PaymentMethodState
import events.ConsumableEvent

internal class StateReducer {

    /**
     * The when has no else, so every new Event type must get a branch here.
     */
    fun reduce(state: PaymentMethodState, event: Event): PaymentMethodState {
        return when (event) {
            is ItemsLoadErrorEvent -> state.copy(message = ConsumableEvent(Failure(event.error)))
            // Without a message text the current message is kept.
            is ItemsLoadedEvent -> state.copy(
                event.items,
                event.selection,
                message = event.message?.let { ConsumableEvent(Info(it)) } ?: state.message
            )
            is ErrorEvent -> state.copy(message = ConsumableEvent(event.state))
            // isLoading stays true until DismissEvent or PaymentMethodChangeErrorEvent resets it.
            SignUpSuccessEvent -> state.copy(isLoading = true)
            is PaymentMethodChangeErrorEvent -> state.copy(isLoading = false, message = ConsumableEvent(Failure(event.error)))
            DismissEvent -> state.copy(isLoading = false, message = ConsumableEvent(Hidden))
        }
    }
}
