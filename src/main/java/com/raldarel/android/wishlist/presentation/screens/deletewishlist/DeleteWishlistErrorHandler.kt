/*
 * Reacts to a failed delete by resetting the view model's deleting flag and then passing the
 * throwable to its error handling; nothing is emitted downstream.
 */
package com.raldarel.android.wishlist.presentation.screens.deletewishlist

import kotlinx.coroutines.flow.FlowCollector
import com.raldarel.android.core.domain.ResponseResult
import events.ConsumableEvent

class DeleteWishlistErrorHandler(private val viewModel: DeleteWishlistViewModel) {

    suspend operator fun invoke(
        @Suppress("UNUSED_PARAMETER") downstream: FlowCollector<ConsumableEvent<ResponseResult>>,
        throwable: Throwable
    ) {
        viewModel.isDeleting.value = false
        viewModel.handleError(throwable, null)
    }
}
