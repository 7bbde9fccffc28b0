package com.raldarel.android.checkout.review.ui

import state.CheckoutReviewState
import events.ConsumableEvent

// Folds each incoming action into the next review state.
internal class StateReducer : suspend (CheckoutReviewState, ComparisonHeaderGroupDelegateAdapter) -> CheckoutReviewState {
    /**
     * The when has no else branch, so every new action subtype needs a branch here. A null
     * SignUpSucceeded payload keeps the pending message instead of clearing it. Each other
     * message-setting action replaces it with a fresh ConsumableEvent.
     */
    override suspend fun invoke(state: CheckoutReviewState, action: ComparisonHeaderGroupDelegateAdapter): CheckoutReviewState = when (action) {
        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> state.copy(items = action.items)
        is ComparisonHeaderGroupDelegateAdapter.ValidationFailed -> state.copy(isInvalidScoreCode = true)
        is ComparisonHeaderGroupDelegateAdapter.MessageReceived -> state.copy(isInvalidScoreCode = false, message = ConsumableEvent(ApiService.AlertMessage(action.a)))
        is ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> state.copy(isInvalidScoreCode = false, message = action.a?.let { ConsumableEvent(it) } ?: state.message)
        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(isOverlayVisible = true)
        is ComparisonHeaderGroupDelegateAdapter.LoadingStarted -> state.copy(isOverlayVisible = false, message = ConsumableEvent(ApiService.AlertMessage(action.a.message)))
        is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> state.copy(isOverlayVisible = false)
        is ComparisonHeaderGroupDelegateAdapter.UserRoleSelected -> state.copy(message = ConsumableEvent(action.a))
    }
}
