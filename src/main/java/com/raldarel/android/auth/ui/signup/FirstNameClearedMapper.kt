/*
 * Works as a FlowCollector adapter: each value collected upstream, whatever its type, is dropped,
 * and one first-name InputErrorCleared event goes to the wrapped collector instead.
 */
package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.data.network.error.SignUpFormErrors

import kotlinx.coroutines.flow.FlowCollector

// Maps each first name input to an InputErrorCleared event.
internal class FirstNameClearedMapper<T>(
    private val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val error = SignUpFormErrors.InputError.FIRST_NAME
        collector.emit(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared(error))
    }
}
