/*
 * Lists two smart card view contexts, home and more, as paramValue strings.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsViewSmartCardContextValue(val paramValue: String) {
    HOME("home"),
    MORE("more");
}
