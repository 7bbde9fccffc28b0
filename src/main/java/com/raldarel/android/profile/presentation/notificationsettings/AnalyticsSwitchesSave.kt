/*
 * Saves analytics consent as a flow that emits one saved state after the interactor update
 * succeeds.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ConsentSettingsViewModel.AnalyticsSwitchesSave(enabled: Boolean): Flow<ConsentSettingsState> {
  return flow {
    // Only the first settings value is read, so later settings changes do not rerun this save.
    val settings = userSettings.first()
    val isAllowTrackedInteractions =
      settings.consents().allowTrackedInteractions()
    // For example, enabled true with tracked interactions disallowed gives advertising false.
    val advertising = enabled && isAllowTrackedInteractions
    checkPasswordInteractor.update(
        enabled,
      advertising
    )

    // Reached only if the update returns without throwing.
    emit(ConsentSettingsState.AnalyticsSwitchesSaved)
  }
}
