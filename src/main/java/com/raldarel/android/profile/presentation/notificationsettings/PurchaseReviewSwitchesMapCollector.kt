package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector

class PurchaseReviewSwitchesMapCollector<T>(
    private val downstream: FlowCollector<ConsentSettingsState>
) : FlowCollector<T> {
    // Every upstream value maps to the updated state.
    override suspend fun emit(value: T) {
        // The value is ignored; every emission, duplicates included, yields one Updated.
        downstream.emit(ConsentSettingsState.Updated)
    }
}
