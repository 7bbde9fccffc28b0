package com.raldarel.android.checkout.review.ui

import kn.CheckoutReviewState
import events.ConsumableEvent

// Folds each incoming action into the next review state.
internal class StateReducer : suspend (CheckoutReviewState, ComparisonHeaderGroupDelegateAdapter) -> CheckoutReviewState {
    /**
     * The when has no else branch, so every new action subtype needs a branch here. A null
     * SignUpSucceeded payload keeps the pending toast event instead of clearing it. Each other
     * toast-setting action replaces it with a fresh ConsumableEvent.
     */
    override suspend fun invoke(state: CheckoutReviewState, action: ComparisonHeaderGroupDelegateAdapter): CheckoutReviewState = when (action) {
        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> state.copy(products = action.a)
        is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> state.copy(isInvalidScoreCode = true)
        is ComparisonHeaderGroupDelegateAdapter.MessageReceived -> state.copy(isInvalidScoreCode = false, showToastEvent = ConsumableEvent(ApiService.Failure(action.a)))
        is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> state.copy(isInvalidScoreCode = false, showToastEvent = action.a?.let { ConsumableEvent(it) } ?: state.showToastEvent)
        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(isLoading = true)
        is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> state.copy(isLoading = false, showToastEvent = ConsumableEvent(ApiService.Failure(action.a)))
        is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> state.copy(isLoading = false)
        is ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> state.copy(showToastEvent = ConsumableEvent(action.a))
    }
}
