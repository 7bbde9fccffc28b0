/*
 * Reports a voice-type search event to the view model's analytics on every track call, with no
 * other effect and no return value.
 */
package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import analytics.SearchAnalyticsEvent as SearchEvent

/**
 * Tracks search by voice button clicks in categories.
 */
internal class SearchByVoiceClickTracker(private val viewModel: ParentCategoriesViewModel) {
    fun track() {
        viewModel.analytics().track(SearchEvent(SearchTypeValue.VOICE))
    }
}
