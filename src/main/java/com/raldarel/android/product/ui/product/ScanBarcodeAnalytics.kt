/*
 * Tracks a barcode search-type analytics event through the view model's analytics each time it is
 * invoked.
 */
package com.raldarel.android.product.ui.product

import analytics.SearchAnalyticsEvent as SearchTypeEvent
import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue

/**
 * Logs the search type events for barcode searching.
 */
internal class ScanBarcodeAnalytics(private val viewModel: ProductViewModel) {
    /**
     * Declared suspend, so callers must invoke it from a coroutine.
     */
    suspend operator fun invoke() {
        viewModel.analytics().track(SearchTypeEvent(SearchTypeValue.BARCODE))
    }
}
