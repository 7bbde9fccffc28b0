/*
 * Works as a FlowCollector adapter: each value collected from an upstream flow of any type is
 * dropped, and one card-number InputErrorCleared event goes to the wrapped collector instead.
 */
package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.data.network.error.SignUpFormErrors

import kotlinx.coroutines.flow.FlowCollector

// Maps each card number input to an InputErrorCleared event.
internal class CardNumberClearedMapper<T>(
    private val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val error = SignUpFormErrors.InputError.CARD_NUMBER
        collector.emit(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared(error))
    }
}
