package com.raldarel.android.core.exception

/**
 * What a retry asks the screen to do again.
 */
enum class RetryRequestType {
    RELOAD,
    FETCH_CHECKOUT,
}
