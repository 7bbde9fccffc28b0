package com.raldarel.android.core.utils

import android.content.Context
import android.os.Build
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.raldarel.android.core.domain.usersettings.UserSettings
import errors.ErrorManager
import errors.ErrorReporter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Asks Play for an update on each check and publishes what MainActivity must do about it: a
 * flexible download, the force update screen (Play's high-priority updates), the install prompt
 * once a download is done, or the system update sheet on old systems.
 */
@Singleton
class AppUpdateChecker @Inject constructor(
    context: Context,
    val exceptionService: ErrorReporter,
    val errorManager: ErrorManager,
    private val userSettings: UserSettings,
) {
    var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    private val states = MutableSharedFlow<Event<UpdateState>>(replay = 1, extraBufferCapacity = 4)
    val updateStates: SharedFlow<Event<UpdateState>> = states

    /** Registered while a flexible update downloads; MainActivity unregisters it when destroyed. */
    var installStateListener: InstallStateUpdatedListener? = null
        private set

    /** Set when an immediate update was started and left unfinished, so it is not forced again. */
    private var outdated = false

    fun isOutdated(): Boolean = outdated

    fun clearOutdated() {
        outdated = false
    }

    suspend fun checkForUpdates() {
        if (Build.VERSION.SDK_INT < MIN_SUPPORTED_SDK && userSettings.first().showOSUpdate) {
            states.tryEmit(Event(UpdateState.OsUpdateRequired))
        }
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(::onUpdateInfo)
            .addOnFailureListener { exceptionService.report(it) }
    }

    private fun onUpdateInfo(info: AppUpdateInfo) {
        when {
            info.installStatus() == InstallStatus.DOWNLOADED -> states.tryEmit(Event(UpdateState.UpdateDownloaded))
            info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                outdated = true
                states.tryEmit(Event(UpdateState.ForceUpdate(info.availableVersionCode().toString())))
            }
            info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE -> Unit
            info.updatePriority() >= FORCE_UPDATE_PRIORITY && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ->
                states.tryEmit(Event(UpdateState.ForceUpdate(info.availableVersionCode().toString())))
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                // An earlier check's listener, which a destroyed MainActivity may have unregistered, is replaced.
                installStateListener?.let { appUpdateManager.unregisterListener(it) }
                val listener = InstallStateUpdatedListener { state ->
                    if (state.installStatus() == InstallStatus.DOWNLOADED) {
                        states.tryEmit(Event(UpdateState.UpdateDownloaded))
                    }
                }
                installStateListener = listener
                appUpdateManager.registerListener(listener)
                states.tryEmit(Event(UpdateState.FlexibleUpdateAvailable(info)))
            }
        }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private companion object {
        const val MIN_SUPPORTED_SDK = Build.VERSION_CODES.O
        const val FORCE_UPDATE_PRIORITY = 4
    }
}
