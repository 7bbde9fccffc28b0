/*
 * Names the analytics parameter keys used by search events, exposed through paramName.
 */
package com.raldarel.android.core.data.analytics.search

import analytics.ComparisonHeaderGroupDelegateAdapter

enum class SearchAnalyticsParam(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter {
    SEARCH_TYPE("search_type")
}
