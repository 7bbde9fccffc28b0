package com.raldarel.android.checkout.cart.ui.remove

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.cart.ui.remove.model.navigation.RemoveItemFromCartNavigationParam
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import events.ConsumableEvent
import items.ItemState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.CartRemovalNavigation
import remote.WishlistRepository
import status.RemoveStatus

/** Takes a line out of the cart by its line id. */
class CartItemRemover @Inject constructor(private val cartInteractor: CartInteractorImpl, private val cartStore: CartStore) {
    suspend fun removeItem(itemId: Long) {
        val line = cartStore.state.value?.items?.firstOrNull { it.itemId == itemId } ?: return
        cartInteractor.removeProductFromCart(line.product?.productId ?: return)
    }
}

/**
 * The remove-item sheet: takes the line out of the cart, or first puts the product into the
 * user's wish list and then takes it out, and closes once the cart is read again.
 */
class RemoveItemFromCartViewModel @Inject constructor(
    handle: SavedStateHandle,
    val sessionSyncInteractor: CartItemRemover,
    private val cartInteractor: CartInteractorImpl,
    private val wishlistRepository: WishlistRepository,
) : BaseViewModel() {

    class State(val loading: Flow<Boolean>)

    private val item = checkNotNull(handle.get<RemoveItemFromCartNavigationParam>("item"))

    private val loading = MutableStateFlow(false)

    val state = State(loading)

    val scope: CoroutineScope get() = viewModelScope

    val events = MutableLiveData<ConsumableEvent<RemoveStatus>>()

    private val wishlistChanges = MutableSharedFlow<WishlistFavoriteLoadingChange>(extraBufferCapacity = 1)

    private val dismissals = MutableSharedFlow<CartRemovalNavigation>(extraBufferCapacity = 1)

    /** How the sheet closes: each removal once. */
    val navigation: Flow<ConsumableEvent<CartRemovalNavigation>> = merge(
        flow<Any> { events.asFlow().collect(ConsumableContentCollector(this)) }.map { CartRemovalNavigation.Removed },
        dismissals,
    ).map { ConsumableEvent(it) }

    init {
        flow { wishlistChanges.collect(WishlistLoadedFilter(this)) }
            .onEach { WishlistLoadingRefresher(this)(it) }
            .launchIn(viewModelScope)
    }

    fun removeFromCart() {
        viewModelScope.launch { RemoveItemFromCartStateCollector(this@RemoveItemFromCartViewModel)(ItemState.Ready(item.itemId)) }
    }

    /** Puts the product into the user's first wish list, then takes it out of the cart. */
    fun addToWishlist() {
        launchSafely(::handleError, dispatcher, scope) {
            val list = wishlistRepository.getWishlists(item.productId).first().firstOrNull()
                ?: return@launchSafely dismissals.emit(CartRemovalNavigation.Dismiss)
            val variantId = cartInteractor.fetchCartItemsFlow().first().items.firstOrNull { it.itemId == item.itemId }?.product?.id
                ?: return@launchSafely dismissals.emit(CartRemovalNavigation.Dismiss)
            wishlistRepository.addProductToWishlists(item.productId, variantId, listOf(list.id)).first().getOrThrow()
            sessionSyncInteractor.removeItem(item.itemId)
            wishlistChanges.emit(WishlistFavoriteLoadingChange.LOADED)
        }
    }

    /** The cart as the shop has it now; the sheet closes. */
    suspend fun refreshCart() {
        cartInteractor.fetchCartItems()
        events.postValue(ConsumableEvent(RemoveStatus.Removed))
    }

    /** Runs [block] in [scope] while the sheet shows its progress; a failure goes to [onError]. */
    fun launchSafely(onError: (Throwable) -> Unit, dispatcher: CoroutineDispatcher, scope: CoroutineScope, block: suspend () -> Unit) =
        scope.launch(dispatcher) {
            loading.value = true
            try {
                block()
            } catch (e: Exception) {
                onError(e)
            } finally {
                loading.value = false
            }
        }
}
