/*
 * Sends a barcode-type search analytics event through the view model's analytics on each track
 * call, and changes no state.
 */
package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import analytics.SearchAnalyticsEvent as SearchEvent

/**
 * Tracks scan barcode button clicks in categories.
 */
internal class ScanBarcodeClickTracker(private val viewModel: ParentCategoriesViewModel) {
    fun track() {
        viewModel.analytics().track(SearchEvent(SearchTypeValue.BARCODE))
    }
}
