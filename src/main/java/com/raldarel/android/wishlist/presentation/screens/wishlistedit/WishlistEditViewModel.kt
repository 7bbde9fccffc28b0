/*
 * Runs a wishlist's bottom sheet. The menu load and the rename, share and remove tap streams each
 * become steps; these are merged, sent through one error handler, and folded by
 * WishlistEditStateReducer into a WishlistEditViewState. A StateHolder collects the result in
 * viewModelScope. The sheet's arguments come from saved state under "arguments".
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import common.StateHolder
import share.ShareRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import wishliststore.WishlistStore
import menumodels.WishlistEditMenuItem
import viewstate.WishlistEditViewState

/**
 * Gives the sheet's view state a name local to this screen.
 */
typealias WishlistEditBottomSheetState = WishlistEditViewState

typealias WishlistEditToUpdateWishlist = base.WishlistNavDirection

/** What a wishlist's sheet does once. */
sealed class WishlistEditAction {
    data object Close : WishlistEditAction()

    data class Share(val text: String) : WishlistEditAction() {
        /**
         * Builds a Share from a ShareRequest by taking only its text.
         */
        constructor(request: ShareRequest) : this(request.text)
    }

    /** The rename screen of the list. */
    data class OpenUpdate(val wishlistId: Long) : WishlistEditAction()

    data class ShowMessage(val message: String) : WishlistEditAction()

    data class ShowError(val error: Throwable) : WishlistEditAction() {
        /**
         * The throwable's message, which may be null.
         */
        val message: String? get() = error.message
    }

    /** The confirmation that deletes the list. */
    data class RemoveWishlist(val wishlistId: Long) : WishlistEditAction()

    /**
     * Second names for the same classes: a RenameWishlist is an OpenUpdate and a ShareWishlist is
     * a Share.
     */
    typealias RenameWishlist = OpenUpdate
    typealias ShareWishlist = Share
}

/** The sheet's menu, or its one-shot action. */
sealed class WishlistEditState {
    /**
     * Loaded holds the menu rows; Event holds one action for the sheet to carry out.
     */
    data class Loaded(val items: List<WishlistEditMenuItem>) : WishlistEditState()
    data class Event(val action: WishlistEditAction) : WishlistEditState()
}

/** A wishlist's sheet: rename, share its link, or delete it. */
class WishlistEditViewModel @Inject constructor(
    handle: SavedStateHandle,
    val wishlists: WishlistStore,
) : BaseViewModel() {

    /**
     * Throws IllegalArgumentException at construction if the "arguments" key is absent.
     */
    val arguments: WishlistEditBottomSheetArguments = requireNotNull(handle["arguments"])

    /**
     * Each tap flow keeps one buffered value, so tryEmit succeeds without suspending; a tap
     * arriving while the slot is full is dropped.
     */
    val renameClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val shareClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val removeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * catch sits before scan, so whatever the error handler emits is reduced like any other step.
     * The scan seed, an empty menu with no action, is also passed to StateHolder as its initial
     * value.
     */
    val stateHolder = StateHolder(
        merge(
            flow { WishlistEditMenuDataFlow.collect(this) },
            renameClicks.transform { WishlistEditRenameCollector(this, this@WishlistEditViewModel).emit(it) },
            shareClicks.transform { WishlistEditShareCollector(this, this@WishlistEditViewModel).emit(it) },
            removeClicks.transform { WishlistEditRemoveCollector(this, this@WishlistEditViewModel).emit(it) },
        ).catch { with(WishlistEditErrorHandler(this@WishlistEditViewModel)) { handle(it) } }
            .scan(WishlistEditViewState(emptyList(), null), WishlistEditStateReducer::reduce),
        viewModelScope,
        WishlistEditViewState(emptyList(), null),
    )
}
