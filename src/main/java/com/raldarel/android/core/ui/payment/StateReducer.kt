package com.raldarel.android.core.ui.payment

import events.ConsumableEvent
import paymentstate.CheckoutPaymentWebViewState

/**
 * Each branch copies the state and changes one field, so a pending error survives loading changes
 * and vice versa.
 */
internal class StateReducer :
    (CheckoutPaymentWebViewState, ComparisonHeaderGroupDelegateAdapter) -> CheckoutPaymentWebViewState {
    override fun invoke(
        state: CheckoutPaymentWebViewState,
        mutation: ComparisonHeaderGroupDelegateAdapter,
    ): CheckoutPaymentWebViewState = when (mutation) {
        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder ->
            state.copy(error = ConsumableEvent(mutation.value))
        // ProgressStepWrapper ends loading and GoogleSignUpClicked starts it; neither touches
        // error.
        ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper ->
            state.copy(isLoading = false)
        ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked ->
            state.copy(isLoading = true)
    }
}
