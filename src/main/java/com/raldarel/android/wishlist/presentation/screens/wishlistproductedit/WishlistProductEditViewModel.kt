/*
 * Runs a wishlist product's bottom sheet. A menu load and the add-to-cart, remove, share and close
 * taps are merged into steps, folded by reduceState from an empty
 * WishlistProductEditBottomSheetState, and mapped by sheetState into the
 * WishlistProductEditSheetState held in uiState. sheetState keeps the last message and effect
 * between calls, so each message becomes one effect instance. uiState starts eagerly in
 * viewModelScope, so the menu load begins as soon as the view model is created.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistProductEditBottomSheetArguments
import com.raldarel.android.wishlist.domain.WishlistInteractorImpl
import editstate.WishlistProductEditBottomSheetState
import errors.ErrorReporter
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import menumodels.WishlistProductEditMenuItem
import share.ShareData

/** What the sheet's steps report. */
sealed class WishlistProductEditEvent {
    /**
     * Steps that are reduced into the sheet's state; some carry data, others only signal that a
     * step happened.
     */
    data class MenuLoaded(val menuItems: List<WishlistProductEditMenuItem>) : WishlistProductEditEvent()
    data object Loading : WishlistProductEditEvent()
    data object ItemAddedToCart : WishlistProductEditEvent()
    data class ErrorOccurred(val error: Throwable) : WishlistProductEditEvent()
    data object ProductRemoved : WishlistProductEditEvent()
    data object RemoveSucceeded : WishlistProductEditEvent()
    /**
     * MessageReceived carries a raw throwable; MessageRequested carries an output message ready
     * for sheetState.
     */
    data class MessageReceived(val error: Throwable) : WishlistProductEditEvent()
    data class MessageRequested(val message: WishlistProductEditOutputMessage) : WishlistProductEditEvent()
}

/** What the sheet is asked to do once, as its steps say it. */
sealed class WishlistProductEditOutputMessage {
    data object Close : WishlistProductEditOutputMessage()
    data class Error(val error: Throwable) : WishlistProductEditOutputMessage()
    /**
     * The shared link comes from data.url.
     */
    data class ShareProduct(val data: ShareData) : WishlistProductEditOutputMessage()
}

/** What the sheet does once. */
sealed class WishlistProductEditEffect {
    data class OpenLink(val url: String) : WishlistProductEditEffect()
    data class Share(val text: String) : WishlistProductEditEffect()
    data object Dismiss : WishlistProductEditEffect()
    /**
     * message is the throwable's message and may be null.
     */
    data class ShowError(val message: String?) : WishlistProductEditEffect()
}

/** The sheet as it shows: the action rows, the spinner's two reasons and the one-shot effect. */
data class WishlistProductEditSheetState(
    val items: List<WishlistProductEditMenuItem> = emptyList(),
    val isEditing: Boolean = false,
    val isProcessing: Boolean = false,
    val event: ConsumableEvent<WishlistProductEditEffect>? = null,
)

/** A wishlist product's sheet: copy it to the cart, share its link, or take it out of the list. */
class WishlistProductEditViewModel @Inject constructor(
    handle: SavedStateHandle,
    val wishlistRepository: WishlistInteractorImpl,
) : BaseViewModel() {

    /**
     * Throws IllegalArgumentException at construction if the "arguments" key is absent.
     */
    val arguments: WishlistProductEditBottomSheetArguments = requireNotNull(handle["arguments"])

    /**
     * Fetched from the base class on each access.
     */
    val logger: ErrorReporter get() = errorReporter()

    /**
     * Each tap flow keeps one buffered value so tryEmit succeeds without suspending; a tap
     * arriving while the slot is full is dropped.
     */
    val addToCartEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val shareEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val removeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Private, and fed only by onSaveClick.
     */
    private val closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Changed only inside sheetState, once per state in the stateIn collector.
     */
    private var lastMessage: ConsumableEvent<WishlistProductEditOutputMessage>? = null
    private var lastEffect: ConsumableEvent<WishlistProductEditEffect>? = null

    /**
     * The catch block is given its collector, so anything handleStateError emits still passes
     * through scan. An error ends the merged taps, and states stop changing after that.
     */
    val uiState: StateFlow<WishlistProductEditSheetState> = merge(
        flow { menuData(this@WishlistProductEditViewModel) },
        addToCartEvent.transform { addToCartFlatMap(this@WishlistProductEditViewModel, it) },
        removeEvent.transform { removeProductFlatMap(this@WishlistProductEditViewModel, it) },
        shareEvent.transform { ShareProductMapCollector<Unit>(this, this@WishlistProductEditViewModel).emit(it) },
        closeEvent.transform { CloseFlowMapCollector(this).emit(it) },
    ).catch { handleStateError(this, it) }
        .scan(WishlistProductEditBottomSheetState(), ::reduceState)
        .map(::sheetState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, WishlistProductEditSheetState())

    fun onSaveClick() {
        // The save tap is the only input to the close stream.
        closeEvent.tryEmit(Unit)
    }

    /** The state as the sheet shows it; each message becomes one effect, handed on once. */
    private fun sheetState(state: WishlistProductEditBottomSheetState): WishlistProductEditSheetState {
        // Identity, not equality, is compared: the same message instance carried by later states
        // keeps the same lastEffect, so it is handed on once; a null message clears it.
        if (state.message !== lastMessage) {
            lastMessage = state.message
            lastEffect = state.message?.peekContent()?.let { message ->
                ConsumableEvent(
                    when (message) {
                        // Close becomes Dismiss, Error becomes ShowError with the throwable's
                        // message, and ShareProduct becomes Share with data.url as the text.
                        WishlistProductEditOutputMessage.Close -> WishlistProductEditEffect.Dismiss
                        is WishlistProductEditOutputMessage.Error -> WishlistProductEditEffect.ShowError(message.error.message)
                        is WishlistProductEditOutputMessage.ShareProduct -> WishlistProductEditEffect.Share(message.data.url)
                    },
                )
            }
        }
        // Positional: isEditing gets isLoading and isProcessing gets shouldClose.
        return WishlistProductEditSheetState(state.menuItems, state.isLoading, state.shouldClose, lastEffect)
    }
}
