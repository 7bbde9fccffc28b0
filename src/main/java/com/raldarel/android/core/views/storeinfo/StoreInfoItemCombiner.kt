package com.raldarel.android.core.views.storeinfo

import settings.ComparisonState
import userstore.SelectedStore

class StoreInfoItemCombiner {
    // Prefers the selected store's id and falls back to the comparison's current id
    suspend operator fun invoke(
        selectedStore: SelectedStore?,
        comparisonState: ComparisonState,
    ): Long? {
        // Null only when no store is selected and currentId() returns null.
        return selectedStore?.id ?: comparisonState.currentId()
    }
}
