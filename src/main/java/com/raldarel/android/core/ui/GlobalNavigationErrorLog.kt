/*
 * Logs failures that escape the outer global-navigation trigger flow.
 */
package com.raldarel.android.core.ui

suspend fun MainViewModel.logGlobalNavigationError(
    error: Throwable
) {
    errorLogger().log(error)
}
