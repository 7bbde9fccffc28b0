package analytics

import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue

/** Tells analytics that the user started a search, and how: by text, voice or barcode. */
class SearchAnalyticsEvent(val searchType: SearchTypeValue) : AnalyticsEvent {
    override val eventName: String get() = "search"
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(Param to searchType.paramValue)

    private object Param : ComparisonHeaderGroupDelegateAdapter {
        override val paramName: String get() = "search_type"
    }
}
