/*
 * Builds the wishlist screen state as a single reduced stream. A one-shot title emission,
 * edit-button clicks and logged-out session updates are each mapped to a WishlistAction, merged,
 * and folded by reducer into a WishlistState that starts with an empty title and no event. The
 * result is shared in viewModelScope, so collectors of stateFlow see the latest state.
 * onEditWishlistClick feeds clicks into that stream.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.domain.session.SessionState
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragmentArguments
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import viewstate.WishlistState

class WishlistViewModel @Inject constructor(
    handle: SavedStateHandle,
    userSession: UserSession,
) : BaseViewModel() {

    /**
     * Throws ClassCastException at construction unless the saved arguments are the default
     * wishlist variant.
     */
    private val wishlistArgs =
        WishlistFragmentArgs.fromSavedStateHandle(handle).args as WishlistNestedFragmentArguments.DefaultWishlistArguments

    /**
     * Has no replay or buffer, so a click emitted while nothing collects the state is dropped.
     */
    private val editWishlistItemsClicks = MutableSharedFlow<Unit>()

    private val titlesFlow: Flow<WishlistAction> = flow {
        emit(wishlistArgs.wishlistName)
    }
        .map { title -> WishlistAction.TitleChanged(title) }

    private val editWishlistClicksFlow: Flow<WishlistAction> = editWishlistItemsClicks
        .map {
            WishlistAction.ItemsLoaded(
                WishlistEvent.OpenEditSheet(
                    WishlistEditBottomSheetArguments(
                        wishlistId = wishlistArgs.wishlistId
                    )
                )
            )
        }

    /**
     * Only logged-out session states pass, and each one replaces the pending event with Idle.
     */
    private val userRoleChangesFlow: Flow<WishlistAction> = userSession.getSessionFlow()
        .filter { currentUserSession: SessionState -> !currentUserSession.isLoggedIn }
        .map { WishlistAction.ItemsLoaded(WishlistEvent.Idle) }

    private val _state = merge(titlesFlow, editWishlistClicksFlow, userRoleChangesFlow)
        .catch { error ->
            errorLogger().log(error)
            emit(WishlistAction.ItemsLoaded(WishlistEvent.ShowError(error)))
        }
        .scan(WishlistState(title = "", event = ConsumableEvent(null)), ::reducer)
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Companion.Lazily,
            replay = 1
        )

    val stateFlow: SharedFlow<WishlistState> = _state

    fun onEditWishlistClick() {
        viewModelScope.launch {
            editWishlistItemsClicks.emit(Unit)
        }
    }

    private fun reducer(state: WishlistState, action: WishlistAction): WishlistState {
        return when (action) {
            is WishlistAction.TitleChanged -> state.copy(title = action.title)
            is WishlistAction.ItemsLoaded -> state.copy(event = ConsumableEvent(action.value))
        }
    }

}
