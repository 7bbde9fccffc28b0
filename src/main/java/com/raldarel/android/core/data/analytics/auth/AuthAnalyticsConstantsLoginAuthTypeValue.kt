/*
 * Maps each login auth type to the lowercase string held in its paramValue.
 */
package com.raldarel.android.core.data.analytics.auth

enum class AuthAnalyticsConstantsLoginAuthTypeValue(val paramValue: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    GUEST("guest"),
    SIGN_IN("sign_in"),
    SIGN_UP("sign_up");
}
