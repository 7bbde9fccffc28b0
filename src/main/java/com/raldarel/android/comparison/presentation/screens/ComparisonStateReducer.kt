/*
 * A pure reducer: each comparison action produces a copy of the state in which only the fields
 * tied to that action change. The when has no else branch, so every ComparisonAction case must be
 * listed.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonstate.ComparisonAction
import comparisonstate.ComparisonState
import com.raldarel.android.core.utils.Event

internal object ComparisonStateReducer {

    fun reduce(state: ComparisonState, action: ComparisonAction): ComparisonState = when (action) {
        ComparisonAction.StartLoading -> state.copy(isLoading = true)
        is ComparisonAction.Loaded -> state.copy(isLoading = false)

        is ComparisonAction.ShowMessage -> state.copy(
            message = action.message,
            isLoading = false
        )

        // Empty sets the empty flag, and both Refreshed and Refreshing clear it.
        ComparisonAction.Empty -> state.copy(isEmpty = true)
        is ComparisonAction.Refreshed -> state.copy(isEmpty = false)

        ComparisonAction.Refreshing -> state.copy(isEmpty = false)
        is ComparisonAction.ShowEvent -> state.copy(event = Event(action.value))
        ComparisonAction.ShowError -> state.copy(isError = true)
        is ComparisonAction.Failure -> state.copy(isError = false)
        ComparisonAction.ItemAdded -> state.copy(isError = false)
        // NoOp returns the same state instance unchanged.
        ComparisonAction.NoOp -> state
    }
}
