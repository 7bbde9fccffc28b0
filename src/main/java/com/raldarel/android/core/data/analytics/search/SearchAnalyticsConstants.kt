/*
 * Maps each way of starting a search to the string value reported to analytics.
 */
package com.raldarel.android.core.data.analytics.search

class SearchAnalyticsConstants {

    class Search {
        enum class SearchTypeValue(val paramValue: String) {
            TEXT("text"),
            BARCODE("barcode"),
            VOICE("voice")
        }
    }
}
