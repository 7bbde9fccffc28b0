/*
 * Forces a reload of the main consents, and emits the progress state only after that call returns.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.emitMainConsentsRefresh(
    viewModel: ConsentSettingsViewModel,
) {
    viewModel.consentsInteractor.refreshMainConsents(forceRefresh = true)
    emit(value = ConsentSettingsState.ProgressStepWrapper)
}
