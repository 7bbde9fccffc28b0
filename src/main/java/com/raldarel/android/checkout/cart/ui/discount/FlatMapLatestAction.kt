/*
 * Loads a discount for a code and streams its results into the given collector.
 */
package com.raldarel.android.checkout.cart.ui.discount

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun AddDiscountViewModel.flatMapLatestAction(collector: FlowCollector<Unit>, code: String) {

    val request = if (localModeSetting.isEnabled()) localDiscountUseCase.getDiscount(code) else remoteDiscountUseCase.fetchDiscount(code)

    // onStart sets isLoading before collection, and onCompletion clears it on success, error or
    // cancellation; catch comes last, so upstream errors go to onErrorAction instead of out of
    // emitAll.
    collector.emitAll(
        request
            .onStart {
                onStartAction(this)
            }
            .onCompletion {
                onCompletionAction(this)
            }
            .catch {
                onErrorAction(it, this)
            }
    )
}
