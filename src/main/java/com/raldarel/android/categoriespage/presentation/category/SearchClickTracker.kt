/*
 * Reports a text-type search event to the view model's analytics each time track runs. Nothing
 * else is read or changed.
 */
package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import analytics.SearchAnalyticsEvent as SearchEvent

/**
 * Tracks search button clicks in categories.
 */
internal class SearchClickTracker(private val viewModel: ParentCategoriesViewModel) {
    fun track() {
        viewModel.analytics().track(SearchEvent(SearchTypeValue.TEXT))
    }
}
