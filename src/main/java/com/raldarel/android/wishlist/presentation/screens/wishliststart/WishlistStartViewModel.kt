package com.raldarel.android.wishlist.presentation.screens.wishliststart

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragmentArguments
import common.StateHolder
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import wishliststore.WishlistStore

/** What the Wishlist tab shows: its title, the spinner and the one-shot effect to carry out. */
data class WishlistStartFragmentState(
    val title: StringResource? = null,
    val isLoading: Boolean = false,
    val effect: ConsumableEvent<WishlistStartEffect>? = null,
)

/** What the Wishlist tab does once: the nested screen it shows, a message, or where it leads. */
sealed class WishlistStartEffect {
    data class OpenNestedWishlist(val args: WishlistNestedFragmentArguments) : WishlistStartEffect()
    data object OpenWishlists : WishlistStartEffect()
    data class NoMessage(val message: String?) : WishlistStartEffect()
    data class CodeMessage(val code: Int, val message: String?) : WishlistStartEffect()
    data object ErrorMessage : WishlistStartEffect()
    /** Loading the lists failed: the error with a retry. */
    data class LoadingState(val message: String?) : WishlistStartEffect()
    /** A guest: wishlists need a sign-in. */
    data object ServerErrorMessage : WishlistStartEffect()
    /** A new wishlist is to be made. */
    data object ComparisonAttributeGroupViewHolder : WishlistStartEffect()
    data object GoogleMessage : WishlistStartEffect()
}

/**
 * The Wishlist tab: a signed-in user's lists are loaded (again on a retry) and then shown in the
 * nested list; a guest is asked to sign in, also when adding a list.
 */
class WishlistStartViewModel @Inject constructor(
    private val userSession: UserSession,
    private val wishlistStore: WishlistStore,
) : BaseViewModel() {

    val retryEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val addClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val states: Flow<WishlistStartFragmentState> = merge(
        userSession.getSessionFlow().map { it.isAuthenticated() }.distinctUntilChanged().flatMapLatest { signedIn ->
            if (signedIn) retryEvents.onStart { emit(Unit) }.flatMapLatest { load() } else flowOf(effect(WishlistStartEffect.ServerErrorMessage))
        },
        addClicks.map {
            effect(
                if (userSession.awaitSession().isAuthenticated()) {
                    WishlistStartEffect.ComparisonAttributeGroupViewHolder
                } else {
                    WishlistStartEffect.ServerErrorMessage
                },
            )
        },
    )

    val screenState = StateHolder(states, viewModelScope, WishlistStartFragmentState(TITLE, isLoading = true))

    fun onAddWishlistClick() {
        addClicks.tryEmit(Unit)
    }

    private fun load() = flow {
        emit(WishlistStartFragmentState(TITLE, isLoading = true))
        val effect = try {
            wishlistStore.refresh()
            WishlistStartEffect.OpenWishlists
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            errorReporter().report(e)
            WishlistStartEffect.LoadingState(e.message)
        }
        emit(effect(effect))
    }

    private fun effect(effect: WishlistStartEffect) = WishlistStartFragmentState(TITLE, effect = ConsumableEvent(effect))

    private companion object {
        val TITLE = StringResId(R.string.wishlists_title)
    }
}
