/*
 * Maps every upstream value, whatever its type, to an EmailChanged event and discards the value.
 */
package com.raldarel.android.profile.presentation.deleteaccount

import kotlinx.coroutines.flow.FlowCollector

class EmailChangedCollector<T>(
    private val downstream: FlowCollector<DeleteAccountEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(DeleteAccountEvent.EmailChanged)
    }
}
