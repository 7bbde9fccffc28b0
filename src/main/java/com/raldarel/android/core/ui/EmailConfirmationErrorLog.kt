/*
 * Passes an email-confirmation failure to the view model's error logger.
 */
package com.raldarel.android.core.ui

internal suspend fun MainViewModel.logEmailConfirmationError(
    error: Throwable
) {
    errorLogger().log(error)
}
