package com.raldarel.android.checkout.review.ui.products

import state.ProductsState
import events.ConsumableEvent

/**
 * Header events replace only the header. ProgressStepWrapper and GoogleSignUpClicked each replace
 * body with a new ConsumableEvent, overwriting the previous body.
 */
internal fun reduceState(
    state: ProductsState,
    event: ComparisonHeaderGroupDelegateAdapter
): ProductsState =
    when (event) {
        is ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder -> state.copy(header = event.header)
        is ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper -> state.copy(
            body = ConsumableEvent(
                ApiService.ErrorMessage(event.error)
            )
        )
        is ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked -> state.copy(body = ConsumableEvent(event.effect))
    }
