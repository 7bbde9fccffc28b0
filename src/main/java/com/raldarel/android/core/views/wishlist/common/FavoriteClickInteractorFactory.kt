/*
 * Holds the shared dependencies of the favourite toggle and builds a SimpleFavoriteClickInteractor
 * for each caller's coroutine scope, handing it Dispatchers.IO as its dispatcher.
 */
package com.raldarel.android.core.views.wishlist.common

import com.raldarel.android.core.domain.session.UserSession
import errors.ErrorReporter
import javax.inject.Inject
import coredomain.ResultChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import wishliststore.WishlistStore
import remote.FavoriteRepository
import events.FavoriteEvents
import events.LoadingChanges

/** Makes a screen's favourite toggle, working in its view model's scope. */
class FavoriteClickInteractorFactory @Inject constructor(
    private val errorReporter: ErrorReporter,
    private val userSession: UserSession,
    private val favoriteRepository: FavoriteRepository,
    private val wishlistStore: WishlistStore,
    private val resultChannel: ResultChannel,
    private val favoriteEvents: FavoriteEvents,
    private val loadingChanges: LoadingChanges,
) {
    /**
     * Each call returns a new interactor tied to the given scope; every other argument is the same
     * for all calls.
     */
    fun create(scope: CoroutineScope) = SimpleFavoriteClickInteractor(
        Dispatchers.IO, scope, errorReporter, userSession, favoriteRepository, wishlistStore, resultChannel, favoriteEvents, loadingChanges,
    )
}
