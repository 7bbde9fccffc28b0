/*
 * Runs the repository delete for the view model's wishlist on each call and forwards every emitted
 * item downstream. The view model's deleting flag stays true only while that delete flow is being
 * collected.
 */
package com.raldarel.android.wishlist.presentation.screens.deletewishlist

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.core.domain.ResponseResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import events.ConsumableEvent

class DeleteWishlistTransform(private val viewModel: DeleteWishlistViewModel) {

    suspend operator fun invoke(
        downstream: FlowCollector<ConsumableEvent<ResponseResult>>,
        @Suppress("UNUSED_PARAMETER") upstream: ConsumableEvent<Unit>
    ) {
        val flowToBeExecuted = viewModel.wishlistRepository
            .deleteWishlist(viewModel.wishlistId)
            .onStart { viewModel.isDeleting.value = true }
            .onCompletion { viewModel.isDeleting.value = false }
            .catch {
                viewModel.isDeleting.value = false
                viewModel.handleError(it, null)
            }

        downstream.emitAll(flowToBeExecuted)
    }
}
