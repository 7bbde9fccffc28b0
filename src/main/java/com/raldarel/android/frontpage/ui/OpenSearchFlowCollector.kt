/*
 * For each Unit emission, records a text-type search analytics event, then sends
 * BarUiEvent.Navigate to ApiService.SearchOpened downstream.
 */
package com.raldarel.android.frontpage.ui

import analytics.SearchAnalyticsEvent as SearchEvent
import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import kotlinx.coroutines.flow.FlowCollector

class OpenSearchFlowCollector(
    private val downstream: FlowCollector<BarUiEvent>,
    private val viewModel: FrontPageViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Tracking runs before the emit, so the event is recorded even if downstream suspends or
        // throws.
        viewModel.analytics.track(
            SearchEvent(SearchTypeValue.TEXT),
        )
        downstream.emit(BarUiEvent.Navigate(ApiService.SearchOpened))
    }
}
