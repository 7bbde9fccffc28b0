/*
 * Passes a fallback log-out failure to the view model's error handler.
 */
package com.raldarel.android.core.ui

internal fun MainViewModel.handleLogOutFallbackError(error: Throwable) {
    errorHandler().handle(error)
}
