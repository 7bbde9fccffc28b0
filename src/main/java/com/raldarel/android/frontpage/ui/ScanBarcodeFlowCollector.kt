/*
 * For each Unit emission, tracks a barcode SearchAnalyticsEvent through the view model's
 * analytics, then forwards UserRoleSelected(ApiService.Scan) downstream.
 */
package com.raldarel.android.frontpage.ui

import analytics.SearchAnalyticsEvent
import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants
import kotlinx.coroutines.flow.FlowCollector

class ScanBarcodeFlowCollector<T> (
    private val downstream: FlowCollector<Any?>,
    private val tracker: FrontPageViewModel
    ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as Unit
        // Tracking comes before the downstream emit, so the event is recorded even if the
        // downstream collector throws.
        tracker.analytics.track(
            SearchAnalyticsEvent(
                SearchAnalyticsConstants.Search.SearchTypeValue.BARCODE
            )
        )
        downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.Scan))

    }

}
