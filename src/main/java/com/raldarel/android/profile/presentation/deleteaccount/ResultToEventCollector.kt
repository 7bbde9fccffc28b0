/*
 * Maps each upstream value, read as a Result, to Failed with its exception or to Success, and
 * forwards the event.
 */
package com.raldarel.android.profile.presentation.deleteaccount

import kotlinx.coroutines.flow.FlowCollector

class ResultToEventCollector<T>(
    private val downstream: FlowCollector<DeleteAccountEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val event = (value as Result<*>).let {
            when {
                it.isFailure -> DeleteAccountEvent.Failed(
                    it.exceptionOrNull() ?: Exception("Exception handling issue")
                )
                else -> DeleteAccountEvent.Success
            }
        }
        downstream.emit(event)
    }
}
