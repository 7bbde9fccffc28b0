/*
 * Defines one auth key, auth_type, exposed through paramName as
 * ComparisonHeaderGroupDelegateAdapter requires.
 */
package com.raldarel.android.core.data.analytics.auth

import analytics.ComparisonHeaderGroupDelegateAdapter

enum class AuthAnalyticsParam(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter {
    AUTH_TYPE("auth_type")
}
