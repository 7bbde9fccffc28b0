/*
 * Catch handler for a consent-state flow: it reports the throwable through the view model's error
 * reporter, then emits it downstream as a personal-offer error state.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

internal class PersonalOfferSwitchesCatch(private val viewModel: ConsentSettingsViewModel) :
    suspend (FlowCollector<ConsentSettingsState>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<ConsentSettingsState>,
        throwable: Throwable
    ) {
        viewModel.errorReporter.report(throwable)
        // Emitting here replaces the failure, so collectors get an error state and the flow then
        // ends normally.
        flowCollector.emit(ConsentSettingsState.PersonalOfferError(throwable))
    }
}
