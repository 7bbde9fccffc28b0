/*
 * Defines one shared key, context, exposed through the overridden paramName property.
 */
package com.raldarel.android.core.data.analytics.core.shared

import analytics.ComparisonHeaderGroupDelegateAdapter

enum class SharedAnalyticsParam(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter {
    CONTEXT("context")
}
