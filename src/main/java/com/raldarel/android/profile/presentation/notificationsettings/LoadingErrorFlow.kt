/*
 * Reports a loading failure to the view model's error reporter, then emits it to the collector as
 * LoadingStarted.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.emitLoadingError(
    cause: Throwable,
    viewModel: ConsentSettingsViewModel,
) {
    viewModel.errorReporter.log(cause)
    emit(value = ConsentSettingsState.LoadingStarted(cause))
}
