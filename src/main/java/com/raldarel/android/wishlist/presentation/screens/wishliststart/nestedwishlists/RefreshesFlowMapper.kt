/*
 * Maps each refresh trigger to a stream of loading actions for the given collector. While the
 * network is available, it reloads wishlists through the interactor and brackets the call with
 * LoadingStarted and LoadingFinished. A failure is logged and becomes ErrorOccurred. Offline, it
 * emits nothing.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import com.raldarel.android.senukai.utils.Utils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class RefreshesFlowMapper(
    private val viewModel: WishlistsNestedFragmentViewModel
) : suspend (FlowCollector<WishlistsNestedFragmentAction>, Unit) -> Unit {

    override suspend fun invoke(collector: FlowCollector<WishlistsNestedFragmentAction>, value: Unit) {
        // Refreshing only happens while a connection is available
        val refreshes: Flow<WishlistsNestedFragmentAction> = if (Utils.isNetworkAvailable(viewModel.application)) {
            flow {
                // The call's return value is discarded, so this flow only reports that the call
                // finished.
                viewModel.wishlistInteractor.getWishlists()
                emit(WishlistsNestedFragmentAction.LoadingFinished)
            }.onStart<WishlistsNestedFragmentAction> {
                emit(WishlistsNestedFragmentAction.LoadingStarted)
            }.catch { exception ->
                viewModel.errorLogger().log(exception)
                // If getWishlists throws, LoadingFinished is skipped, but ErrorOccurred also
                // resets isLoading in StateReducer.
                emit(WishlistsNestedFragmentAction.ErrorOccurred(exception))
            }
        } else {
            // Offline, no loading action is emitted, so isLoading keeps its previous value.
            emptyFlow()
        }
        collector.emitAll(refreshes)
    }
}
