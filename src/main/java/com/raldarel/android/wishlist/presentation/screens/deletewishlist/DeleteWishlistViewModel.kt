/*
 * Runs the delete-confirmation sheet for the wishlist id in saved state. A tap is queued on a
 * one-slot shared flow, turned into a delete step, and the outcome is shared eagerly in
 * viewModelScope as one-shot ResponseResult events for the sheet to collect. Repository adapts the
 * interactor's Result flow into those events.
 */
package com.raldarel.android.wishlist.presentation.screens.deletewishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.ResponseResult
import com.raldarel.android.wishlist.domain.WishlistInteractorImpl
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform

/** The confirmation that deletes a wishlist: each tap deletes it at the shop and tells how it went. */
class DeleteWishlistViewModel @Inject constructor(
    handle: SavedStateHandle,
    interactor: WishlistInteractorImpl,
) : BaseViewModel() {

    /**
     * Throws IllegalArgumentException at construction if the "wishlistId" key is absent.
     */
    val wishlistId: Long = requireNotNull(handle["wishlistId"])

    val wishlistRepository = Repository(interactor)

    val isDeleting = MutableStateFlow(false)

    /**
     * The same flow object as isDeleting, exposed only as read-only StateFlow.
     */
    val loading: StateFlow<Boolean> = isDeleting

    /**
     * One buffered slot lets tryEmit succeed without suspending; a tap that arrives while one is
     * still buffered is dropped.
     */
    private val deletes = MutableSharedFlow<ConsumableEvent<Unit>>(extraBufferCapacity = 1)

    /**
     * Eager sharing starts collecting taps as soon as the view model exists; with no replay, a
     * subscriber sees only results produced after it subscribes.
     */
    val events = Events(
        deletes.transform { DeleteWishlistTransform(this@DeleteWishlistViewModel)(this, it) }
            .catch { DeleteWishlistErrorHandler(this@DeleteWishlistViewModel)(this, it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly),
    )

    fun deleteWishlist() {
        // The event wraps Unit, so each tap is a distinct ConsumableEvent.
        deletes.tryEmit(ConsumableEvent(Unit))
    }

    /** The delete as the sheet takes it: a one-shot success or error. */
    class Repository(private val interactor: WishlistInteractorImpl) {
        /**
         * Each Result from the interactor is turned into a ConsumableEvent of ResponseResult.
         */
        fun deleteWishlist(wishlistId: Long): Flow<ConsumableEvent<ResponseResult>> =
            interactor.deleteWishlist(wishlistId).transform { DeleteWishlistMapCollector<Unit>(this).emit(it) }
    }

    class Events(val result: Flow<ConsumableEvent<ResponseResult>>)
}
