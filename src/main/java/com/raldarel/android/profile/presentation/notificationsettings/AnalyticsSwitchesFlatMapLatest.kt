/*
 * Builds the analytics save flow that collectors see: a loading state first, then the saved or
 * failed state.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal fun ConsentSettingsViewModel.analyticsSwitchesFlatMapLatest(enabled: Boolean): Flow<ConsentSettingsState> {
  // The catch sits downstream of onStart, so errors from the loading emit and from the save both
  // become failure states.
  return AnalyticsSwitchesSave(enabled)
      .onStart { emitAnalyticsSwitchesLoading() }
      .catch { AnalyticsSwitchesErrorHandler(this@analyticsSwitchesFlatMapLatest, it) }
}
