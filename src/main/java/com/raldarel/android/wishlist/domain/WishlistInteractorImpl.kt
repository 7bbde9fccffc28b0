/*
 * Wraps the wishlist operations as flows for the screens to collect. Each method builds a cold
 * flow that hands this interactor and its arguments to a helper step, so nothing reaches the data
 * source or store until a collector starts, and each collection runs the step again. updateName
 * picks create or rename by whether an id is given. The suspend favorite methods take only the
 * first value of the matching flow.
 */
package com.raldarel.android.wishlist.domain

import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.wishlist.data.WishlistRemoteDataSource
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import wishliststore.WishlistStore
import responses.WishlistResponse

/**
 * The signed-in user's wishlists: each change is made at the shop, and a change that it takes
 * loads the lists again into [store].
 */
class WishlistInteractorImpl @Inject constructor(
    val wishlistApi: WishlistRemoteDataSource,
    val store: WishlistStore,
    val sessionSyncInteractor: CartInteractorImpl,
    val scope: CoroutineScope,
    errorReporter: ErrorReporter,
) {
    /**
     * Forwards each error it is given to the injected reporter.
     */
    val errorHandler = BaseViewModel.ErrorHandler { errorReporter.report(it) }

    /** Loads the user's lists again. */
    suspend fun getWishlists() {
        store.refresh()
    }

    /**
     * Builds a cold flow: the add runs once per collection, not when this method is called.
     */
    fun addWishlist(name: String): Flow<Unit> = flow { addWishlist(this@WishlistInteractorImpl, name) }

    fun renameWishlist(wishlistId: Long, name: String): Flow<Unit> =
        flow { renameWishlist(this@WishlistInteractorImpl, wishlistId, name) }

    /** Makes a list named [name], or renames the list [wishlistId]. */
    fun updateName(wishlistId: Long?, name: String): Flow<Unit> =
        if (wishlistId == null) addWishlist(name) else renameWishlist(wishlistId, name)

    /**
     * Each value is the name of the list emitted by getWishlist, so it fails the same way
     * getWishlist does.
     */
    fun observeName(wishlistId: Long): Flow<String?> = getWishlist(wishlistId).map { it.name }

    fun deleteWishlist(wishlistId: Long): Flow<Result<Unit>> = flow { deleteWishlist(this@WishlistInteractorImpl, wishlistId) }

    /**
     * Each emitted value is cast to WishlistResponse; a value of any other type throws
     * ClassCastException inside the collector.
     */
    fun getWishlist(wishlistId: Long): Flow<WishlistResponse> =
        flow { getWishlistWithoutItems(this@WishlistInteractorImpl, wishlistId) }.map { it as WishlistResponse }

    fun getProductWishlistIds(productId: Long): Flow<List<Long>> =
        flow { getWishlistsByProductId(this@WishlistInteractorImpl, productId) }

    /**
     * The ids are copied into a new ArrayList before being handed to the step.
     */
    fun addToWishlists(productId: Long, wishlistIds: List<Long>): Flow<Result<Unit>> =
        flow { addProductToMultipleWishlists(this@WishlistInteractorImpl, productId, ArrayList(wishlistIds)) }

    fun removeFromWishlists(productId: Long, wishlistIds: List<Long>): Flow<Result<Unit>> =
        flow { deleteProductFromMultipleWishlists(this@WishlistInteractorImpl, productId, wishlistIds) }

    /** Copies the list's item to the cart, and loads the cart again in the background. */
    fun addToCart(wishlistId: Long, itemId: Long): Flow<Result<Unit>> =
        flow { copyProductFromWishlistToCart(this@WishlistInteractorImpl, wishlistId, itemId) }

    /**
     * first() collects until one value arrives and then cancels the flow; if the flow completes
     * without a value it throws NoSuchElementException.
     */
    suspend fun addToFavorites(productId: Long, wishlistIds: List<Long>): Result<Unit> =
        addToWishlists(productId, wishlistIds).first()

    suspend fun removeFromFavorites(productId: Long, wishlistIds: List<Long>): Result<Unit> =
        removeFromWishlists(productId, wishlistIds).first()
}
