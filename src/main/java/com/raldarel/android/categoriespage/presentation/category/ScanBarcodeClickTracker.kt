package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import tracking.SearchEvent

/**
 * Tracks scan barcode button clicks in categories.
 */
private class ScanBarcodeClickTracker(private val viewModel: ParentCategoriesViewModel) {
    fun track() {
        // Barcode clicks are reported as searches, with search type BARCODE.
        viewModel.analytics().track(SearchEvent(SearchTypeValue.BARCODE))
    }
}
