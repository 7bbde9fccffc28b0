package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Loads the wishlist name for the given id, flagging loading while it runs and showing any error.
internal class WishlistIdFlatMap(
    private val viewModel: CreateOrUpdateWishlistViewModel,
) {
    suspend fun invoke(collector: FlowCollector<String?>, id: Long) {
        // onCompletion runs on success, failure and cancellation, so loading is always cleared.
        // Errors are shown and swallowed by catch, and the flow then ends without another value.
        collector.emitAll(
            viewModel.repository.observeName(id)
                .onStart { viewModel.isLoading.value = true }
                .onCompletion { viewModel.isLoading.value = false }
                .catch { error -> CreateOrUpdateWishlistViewModel.showError(viewModel, error) },
        )
    }
}
