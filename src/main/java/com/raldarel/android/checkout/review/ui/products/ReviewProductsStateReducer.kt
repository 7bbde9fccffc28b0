package com.raldarel.android.checkout.review.ui.products

import com.raldarel.android.core.utils.Event

/**
 * Header events replace only the items. ProgressStepWrapper and GoogleSignUpClicked each replace
 * the event with a new one, overwriting the previous event.
 */
internal fun reduceState(
    state: ReviewProductsState,
    event: ComparisonHeaderGroupDelegateAdapter
): ReviewProductsState =
    when (event) {
        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> state.copy(items = event.header)
        is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> state.copy(
            event = Event(
                ReviewProductsEvent.ErrorMessage(event.error.message)
            )
        )
        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(event = Event(event.effect))
    }
