/*
 * Handles an account settings failure by publishing the throwable as an error event.
 */
package com.raldarel.android.profile.presentation.profile

internal fun ProfileViewModelImpl.handleAccountSettingsError(throwable: Throwable) = throwable.publishErrorEvent()
