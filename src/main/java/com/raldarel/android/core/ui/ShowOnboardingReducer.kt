package com.raldarel.android.core.ui

import comparisonproducts.ComparisonState

// Clears the two nullable fields and keeps everything else.
object ShowOnboardingReducer : (ComparisonState) -> ComparisonState {
    /**
     * Applying this twice gives the same result as applying it once.
     */
    override fun invoke(state: ComparisonState): ComparisonState = state.copy(
        comparedProducts = null,
        comparedCategories = null
    )
}
