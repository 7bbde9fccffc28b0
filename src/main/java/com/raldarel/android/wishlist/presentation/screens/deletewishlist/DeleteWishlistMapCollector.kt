/*
 * Adapts a ConsumableEvent<ResponseResult> collector so that it accepts Result values, emitting
 * one new event for each value it receives.
 */
package com.raldarel.android.wishlist.presentation.screens.deletewishlist

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.core.domain.ResponseResult
import events.ConsumableEvent

// Turns each repository result into a one-shot success or error event.
class DeleteWishlistMapCollector<T>(private val downstream: FlowCollector<ConsumableEvent<ResponseResult>>) :
    FlowCollector<Result<T>> {

    override suspend fun emit(value: Result<T>) {
        if (value.isSuccess) {
            downstream.emit(ConsumableEvent(ResponseResult.SUCCESS))
        } else {
            // The exception held by a failed Result is not passed on; only ERROR reaches
            // downstream.
            downstream.emit(ConsumableEvent(ResponseResult.ERROR))
        }
    }
}
