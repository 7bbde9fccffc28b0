/*
 * Maps each upstream value, cast to a nullable SelectedStore, to its code. A null store is passed
 * downstream as null.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector
import store.SelectedStore

internal class SmartNetCardSelectedStoreCollector<T>(
    private val collector: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SelectedStore?)?.code)
    }
}
