/*
 * Waits for the session, applies a settings update for any role other than GUEST, and then runs
 * the data sync before the session sync.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.domain.models.user.UserRole
import settings.SettingsUpdate

internal class MainViewModelObserveUserSession2(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        // A failure at any step, including awaitSession, skips the steps after it and goes to the
        // error reporter.
        runCatching {
            val session = viewModel.userSession.awaitSession()
            if (session.role != UserRole.GUEST) {
                viewModel.userSettings.update(SettingsUpdate(3))
            }
            viewModel.dataSync.sync()
            viewModel.sessionSync.sync()
        }.onFailure {
            viewModel.errorReporter.report(it)
        }
    }
}
