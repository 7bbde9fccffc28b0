/*
 * Turns four inputs into one WishlistsState: the store's non-null wishlists, refresh requests,
 * list taps and edit taps. Each input value goes through its own collector class, and the actions
 * they emit are merged and folded by StateReducer, starting from an empty WishlistsState. The
 * three public handlers only push into private shared flows, so every screen change goes through
 * that one fold. StateHolder starts the stream in viewModelScope at once. An exception from any
 * input ends the merged stream, and StateErrorHandler may emit the last actions in its place.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import com.raldarel.android.wishlist.domain.WishlistInteractorImpl
import common.StateHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import models.Wishlist
import state.WishlistsState

/** What a tap in the lists asks for. */
sealed class WishlistsNestedFragmentAction {
    data class ItemsLoaded(val wishlists: List<Wishlist>) : WishlistsNestedFragmentAction()
    data object LoadingStarted : WishlistsNestedFragmentAction()
    data object LoadingFinished : WishlistsNestedFragmentAction()
    data class ErrorOccurred(val throwable: Throwable) : WishlistsNestedFragmentAction()
    data class WishlistClicked(val name: String, val id: Long) : WishlistsNestedFragmentAction()
    data class EffectReceived(val effect: WishlistsNestedFragmentEffect) : WishlistsNestedFragmentAction()
}

/** What the lists screen does once. */
sealed class WishlistsNestedFragmentEffect {
    data object ComparisonAttributeGroupViewHolder : WishlistsNestedFragmentEffect()
    data class ErrorMessage(val message: String?) : WishlistsNestedFragmentEffect()
    /** The tapped list holds nothing. */
    data object NoMessage : WishlistsNestedFragmentEffect()
    /** The list's edit sheet. */
    data class ServerErrorMessage(val arguments: WishlistEditBottomSheetArguments) : WishlistsNestedFragmentEffect()
    data object LoadingState : WishlistsNestedFragmentEffect()
    /** The tapped list's products. */
    data class GoogleMessage(val wishlistName: String, val wishlistId: Long) : WishlistsNestedFragmentEffect()
}

/**
 * Short names that let the collectors emit these effects by what they do.
 */
typealias EditWishlist = WishlistsNestedFragmentEffect.ServerErrorMessage
typealias OpenWishlist = WishlistsNestedFragmentEffect.GoogleMessage
typealias NoMessage = WishlistsNestedFragmentEffect.NoMessage

/**
 * Keeps only the throwable's message, which may be null, so the effect holds no Throwable.
 */
fun ErrorMessage(error: Throwable) = WishlistsNestedFragmentEffect.ErrorMessage(error.message)

/**
 * The user's wishlists: shown as the store holds them, loaded again on start and on a pull; a
 * tapped list with products opens, an empty one says so, its edit button opens its sheet.
 */
class WishlistsNestedFragmentViewModel @Inject constructor(
    val application: Application,
    val wishlistInteractor: WishlistInteractorImpl,
) : BaseViewModel() {

    // With replay 1, the Unit emitted here is buffered before anyone subscribes, so the first load
    // runs as soon as stateStore starts, without a call to onRefresh.
    private val refreshes = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }
    // One slot of extra buffer lets tryEmit take a tap while the collector is still busy; a
    // further tap that finds the slot full is dropped. The pair holds the id first, then the name.
    private val wishlistClicks = MutableSharedFlow<Pair<Long, String>>(extraBufferCapacity = 1)
    private val editClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    // The fold and StateHolder both start from a fresh WishlistsState, so the screen has a state
    // before any input arrives.
    val stateStore = StateHolder(
        merge(
            wishlistInteractor.store.wishlists.filterNotNull().transform { WishlistsCollector(this).emit(it) },
            refreshes.transform { RefreshesFlowMapper(this@WishlistsNestedFragmentViewModel)(this, it) },
            wishlistClicks.transform { WishlistClicksCollector(this).emit(it) },
            editClicks.transform { EditWishlistClicksCollector(this).emit(it) },
        ).catch { StateErrorHandler(this@WishlistsNestedFragmentViewModel)(this, it) }.scan(WishlistsState(), StateReducer()),
        viewModelScope,
        WishlistsState(),
    )

    // Replaces the replayed Unit, so the refresh collector runs again.
    fun onRefresh() {
        refreshes.tryEmit(Unit)
    }

    // The returned Boolean is ignored, so a tap that finds the buffer full is lost.
    fun onWishlistClick(id: Long, name: String) {
        wishlistClicks.tryEmit(id to name)
    }

    fun onEditWishlistClick(id: Long) {
        editClicks.tryEmit(id)
    }
}
