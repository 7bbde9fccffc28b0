/*
 * Forwards failures from the inner global-navigation event stream to the error logger.
 */
package com.raldarel.android.core.ui

internal suspend fun MainViewModel.logGlobalNavigationFailure(
    error: Throwable
) {
    errorLogger().log(error)
}
