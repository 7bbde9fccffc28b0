/*
 * Reports a text search to analytics on every invocation, reading the tracker from the given view
 * model. The Unit argument is ignored.
 */
package com.raldarel.android.product.ui.product

import analytics.SearchAnalyticsEvent as SearchEvent
import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue

internal class SearchClicksFlow(private val viewModel: ProductViewModel) : suspend (Unit) -> Unit {

    override suspend fun invoke(value: Unit) {
        viewModel.analyticsTracker.track(SearchEvent(SearchTypeValue.TEXT))
    }
}
