package com.raldarel.android.wishlist.presentation.screens.wishlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.domain.session.SessionState
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import dagger.hilt.android.lifecycle.HiltViewModel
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
import roles.isCustomer
import viewstate.WishlistState

@HiltViewModel
class WishlistViewModel @Inject constructor(
    navigationArgs: NavigationArgs,
    getUserSessionUseCase: GetUserSessionUseCase,
) : ViewModel() {

    private val wishlistArgs = navigationArgs.wishlistRouteArgs

    /**
     * No replay or buffer, so a click emitted before the state is first collected has no
     * subscriber and is lost.
     */
    private val editWishlistItemsClicks = MutableSharedFlow<Unit>()

    private val titlesFlow: Flow<WishlistAction> = flow {
        emit(wishlistArgs.title)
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

    private val userRoleChangesFlow: Flow<WishlistAction> = getUserSessionUseCase()
        .filter { currentUserSession: SessionState -> currentUserSession.role.isCustomer() }
        .map { WishlistAction.ItemsLoaded(WishlistEvent.ShowOnboarding) }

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

    val state: SharedFlow<WishlistState> = _state

    fun whenAnEditIsRequested() {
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
