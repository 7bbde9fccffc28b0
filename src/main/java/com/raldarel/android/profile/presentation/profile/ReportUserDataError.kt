/*
 * Logs a user data error through the view model's errorLogger; no error event is published here.
 */
package com.raldarel.android.profile.presentation.profile

internal fun ProfileViewModelImpl.reportUserDataError(throwable: Throwable) = errorLogger.log(throwable)
