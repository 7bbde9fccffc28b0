package com.raldarel.android.profile.presentation.accountsettings

import kotlinx.coroutines.flow.FlowCollector
import events.ConsumableEvent

internal class ConsumableEventCollector<T>(
    private val downstream: FlowCollector<ConsumableEvent<Unit>>,
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<Unit> {
    /**
     * Each upstream Unit yields one event, emitted only after logoutTask completes.
     */
    override suspend fun emit(value: Unit) = viewModel.run {
        // Waits for the view model's task to finish before emitting the event
        logoutTask.await()
        downstream.emit(ConsumableEvent(Unit))
    }
}
