/*
 * Sets the view model's isUpdating flag back to false, ending the busy state that startUpdating
 * began.
 */
package com.raldarel.android.profile.presentation.profile

internal fun ProfileViewModelImpl.finishUpdating() {
    isUpdating.value = false
}
