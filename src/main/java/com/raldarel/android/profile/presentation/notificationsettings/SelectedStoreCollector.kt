/*
 * Forwards the update result of each selected store downstream, and a null store forwards null.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import store.SelectedStore
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SelectedStoreCollector<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<SelectedStore?> {

    /**
     * The cast is unchecked, so T must be nullable.
     */
    override suspend fun emit(value: SelectedStore?) = downstream.emit(value?.updateResult as T)
}
