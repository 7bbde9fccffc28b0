package com.raldarel.android.core.views.wishlist.common

import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import kotlinx.coroutines.flow.debounce
import ids.WishlistItemId
import coredomain.ResultChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import errors.ErrorReporter
import remote.FavoriteRepository
import wishliststore.WishlistStore
import events.FavoriteEvent
import events.FavoriteEvents
import events.LoadingChanges

/**
 * Handles click on favorite button for single wishlist item cases in debounced and safe manner. Also publishes
 * favorite events and loading changes for each click.
 */
class SimpleFavoriteClickInteractor(
    context: CoroutineDispatcher,
    scope: CoroutineScope,
    private val errorReporter: ErrorReporter,
    private val userSession: UserSession,
    private val favoriteRepository: FavoriteRepository,
    private val wishlistStore: WishlistStore,
    private val resultChannel: ResultChannel,
    private val favoriteEvents: FavoriteEvents,
    private val loadingChanges: LoadingChanges
) {
    /**
     * One slot with DROP_OLDEST means tryEmit never fails or suspends; a newer click replaces one
     * not yet taken.
     */
    private val clicks = MutableSharedFlow<Pair<ProductId, Boolean>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Clicks within 1000 ms of each other collapse into the last one, and flatMapLatest cancels an
     * in-flight call when a newer debounced click arrives.
     */
    init {
        // only the latest debounced click is processed
        clicks
            .debounce(1000L)
            .flatMapLatest { (productId, addToFavorites) ->
                favoriteCall(productId, addToFavorites).catch { errorReporter.report(it) }
            }
            .catch { errorReporter.report(it) }
            .flowOn(context)
            .launchIn(scope)
    }

    fun onFavoriteClick(addToFavorites: Boolean, id: ProductId) {
        clicks.tryEmit(id to addToFavorites)
    }

    /** The favourite tap as the product lists, the cart and the comparison call it. */
    fun setFavorite(isFavorite: Boolean, productId: ProductId) = onFavoriteClick(isFavorite, productId)

    /** A suggested product's mark, [isFavorite] as the tap left it. */
    fun toggle(isFavorite: Boolean, productId: ProductId) = onFavoriteClick(isFavorite, productId)

    private fun favoriteCall(productId: ProductId, addToFavorites: Boolean) = flow {
        val session = userSession.awaitSession()
        val wishlistedProducts = wishlistStore.getItems()

        // the call is made here only for a single wishlist item, with more items the change is delegated
        val event = when {
            // The auth check comes first, so a signed-out user gets LoginRequired whatever the
            // wishlist size.
            !session.isAuthenticated() -> flowOf(FavoriteCallState.InvalidAuth)
            wishlistedProducts.size > 1 -> flowOf(FavoriteCallState.Delegation(addToFavorites, productId))
            // With no wishlist items nothing is emitted, so no event or loading change is
            // published.
            wishlistedProducts.size == 1 -> emitExternalizedFavoriteCall(productId, addToFavorites, wishlistedProducts.first())
            else -> emptyFlow<FavoriteCallState>()
        }.onEach { state ->
            when (state) {
                FavoriteCallState.InvalidAuth ->
                    favoriteEvents.emit(FavoriteEvent.LoginRequired)
                FavoriteCallState.Loading ->
                    loadingChanges.emit(WishlistFavoriteLoadingChange.LOADING)
                is FavoriteCallState.LoadingError -> {
                    favoriteEvents.emit(FavoriteEvent.Failed(state.throwable))
                    // send global loading error event
                    loadingChanges.emit(WishlistFavoriteLoadingChange.LOADING_ERROR)
                }
                FavoriteCallState.LoadingStop ->
                    loadingChanges.emit(WishlistFavoriteLoadingChange.LOADED)
                is FavoriteCallState.Delegation -> {
                    favoriteEvents.emit(FavoriteEvent.Changed(state.addToFavorites, state.productId))
                }
            }
        }
        // The side effects in onEach run only here, while this flow is collected.
        emitAll(event)
    }

    private fun emitExternalizedFavoriteCall(productId: ProductId, addToFavorites: Boolean, wishlistItemId: WishlistItemId): Flow<FavoriteCallState> {
        return flow {
            val callResult = when {
                addToFavorites -> favoriteRepository.addToFavorites(productId, listOf(wishlistItemId.value))
                else -> favoriteRepository.removeFromFavorites(productId, listOf(wishlistItemId.value))
            }

            emit(callResult)
        }.onEach { result ->
            // on a successful call wait for the result before finishing loading
            if (result.isSuccess) {
                // A successful call suspends here, so LOADED waits for the result channel; a
                // failed result skips the wait.
                resultChannel.awaitResult()
            }
        }.map<Result<Unit>, FavoriteCallState> {
            // A successful result ends as LoadingStop; a failed result or a thrown exception
            // becomes LoadingError.
            it.exceptionOrNull()?.let { FavoriteCallState.LoadingError(it) }
                ?: FavoriteCallState.LoadingStop
        }.onStart {
            // Loading is emitted before the repository call starts.
            emit(FavoriteCallState.Loading)
        }.catch {
            errorReporter.report(it)
            emit(FavoriteCallState.LoadingError(it))
        }
    }
}
