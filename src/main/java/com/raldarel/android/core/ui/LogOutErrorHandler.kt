/*
 * Routes a log-out failure to the view model's error handler.
 */
package com.raldarel.android.core.ui

internal fun MainViewModel.handleLogOutError(error: Throwable) {
    errorHandler().handle(error)
}
