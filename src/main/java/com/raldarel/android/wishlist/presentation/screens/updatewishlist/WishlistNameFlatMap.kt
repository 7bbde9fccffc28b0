/*
 * Updates the wishlist's name through the repository and forwards the update flow's Unit values to
 * the collector. The view model's loading flag is set while the update runs.
 */
package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// Saves the new wishlist name, stores it on completion, flags loading and shows any error.
internal class WishlistNameFlatMap(
    private val viewModel: CreateOrUpdateWishlistViewModel,
) {
    suspend fun invoke(collector: FlowCollector<kotlin.Unit>, name: String) {
        collector.emitAll(
            viewModel.repository.updateName(viewModel.args.wishlistId, name)
                .onStart { viewModel.isLoading.value = true }
                .onCompletion {
                    // This runs after success, failure or cancellation, so the name is stored even
                    // when the update fails.
                    viewModel.nameStore.storage.save(name)
                    viewModel.isLoading.value = false
                }
                .catch { error -> CreateOrUpdateWishlistViewModel.showError(viewModel, error) },
        )
    }
}
