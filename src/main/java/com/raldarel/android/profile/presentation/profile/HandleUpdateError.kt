/*
 * Handles a failed user data update by publishing the throwable as an error event.
 */
package com.raldarel.android.profile.presentation.profile

internal fun ProfileViewModelImpl.handleUpdateError(throwable: Throwable) = throwable.publishErrorEvent()
