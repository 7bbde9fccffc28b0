/*
 * Sets the view model's isUpdating flag to true to mark an update in progress.
 */
package com.raldarel.android.profile.presentation.profile

internal fun ProfileViewModelImpl.startUpdating() {
    isUpdating.value = true
}
