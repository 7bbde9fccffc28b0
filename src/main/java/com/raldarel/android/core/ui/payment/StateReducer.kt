/*
 * Folds each mutation into a copied PaymentWebViewState. A wrapped message becomes a one-shot
 * ConsumableEvent, and the two object mutations set isLoading to false or true.
 */
package com.raldarel.android.core.ui.payment

import events.ConsumableEvent

internal class StateReducer :
    (PaymentWebViewState, ComparisonHeaderGroupDelegateAdapter) -> PaymentWebViewState {
    override fun invoke(
        state: PaymentWebViewState,
        mutation: ComparisonHeaderGroupDelegateAdapter,
    ): PaymentWebViewState = when (mutation) {
        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder ->
            state.copy(event = ConsumableEvent(mutation.value))
        ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper ->
            state.copy(isLoading = false)
        ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked ->
            state.copy(isLoading = true)
    }
}
