package com.raldarel.android.core.utils

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * What an update check found, for MainActivity to act on.
 */
sealed class UpdateState {
    /** Play offers an update that downloads in the background. */
    data class FlexibleUpdateAvailable(val appUpdateInfo: AppUpdateInfo) : UpdateState()

    /** This version may no longer be used; newVersion is the one Play offers. */
    data class ForceUpdate(val newVersion: String?) : UpdateState()

    /** The device's system is older than the app will keep supporting. */
    object OsUpdateRequired : UpdateState()

    /** A flexible update has been downloaded and waits to be installed. */
    object UpdateDownloaded : UpdateState()
}
