package com.raldarel.android.core.data.analytics.auth

/**
 * The analytics constants by event: each event's values, kept in their own files.
 */
object AuthAnalyticsConstants {
    object Login {
        typealias AuthTypeValue = AuthAnalyticsConstantsLoginAuthTypeValue
    }
}
