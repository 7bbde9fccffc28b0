package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import tracking.SearchEvent

/**
 * Tracks search button clicks in categories.
 */
private class SearchClickTracker(private val viewModel: ParentCategoriesViewModel) {
    fun track() {
        // Search clicks are reported with search type TEXT, unlike barcode and voice.
        viewModel.analytics().track(SearchEvent(SearchTypeValue.TEXT))
    }
}
