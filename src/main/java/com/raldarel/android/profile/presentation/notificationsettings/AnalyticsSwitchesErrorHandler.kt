/*
 * Reports an analytics switch error to the view model's exception service, then emits the failure
 * state carrying it.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<ConsentSettingsState>.AnalyticsSwitchesErrorHandler(
  viewModel: ConsentSettingsViewModel,
  error: Throwable
) {
  viewModel.exceptionService.report(error)
  emit(ConsentSettingsState.AnalyticsSwitchesFailed(error))
}
