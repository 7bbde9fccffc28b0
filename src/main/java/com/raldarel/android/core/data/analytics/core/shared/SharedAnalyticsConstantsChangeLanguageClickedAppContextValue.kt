/*
 * Has one context value, more, for the change language clicked event.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsChangeLanguageClickedAppContextValue(val paramValue: String) {
    MORE("more");
}
