package com.raldarel.android.checkout.review.ui.products

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartStore
import com.raldarel.android.core.utils.Event
import delegates.ReviewProductItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import navigation.Destination

/** The review's goods list: the cart's lines and a one-shot event. */
data class ReviewProductsState(val items: List<Any?> = emptyList(), val event: Event<ReviewProductsEvent>? = null)

sealed class ReviewProductsEvent {
    data object AllProductsRemovedEvent : ReviewProductsEvent()
    data object ProductsAreNotAvailableEvent : ReviewProductsEvent()
    data class NavigatesToBookableProductEvent(val productId: Long, val productType: String?) : ReviewProductsEvent()
    data class ErrorMessage(val message: String?) : ReviewProductsEvent()
}

/**
 * The goods of the order under review (ReviewProductsFragment): the cart's lines; a line opens its
 * product; edit leaves the checkout for the cart (its exit sheet), confirm and back return to the
 * review; a cart left empty ends the list.
 */
class ReviewProductsViewModel @Inject constructor(private val cartStore: CartStore) : BaseViewModel() {

    inner class Store {
        internal val mutable = MutableStateFlow(ReviewProductsState())
        val state: StateFlow<ReviewProductsState> = mutable.asStateFlow()
    }

    val store = Store()

    val backClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { backClicks.collect { navigateBack() } }
        viewModelScope.launch {
            cartStore.flow().collect { cart ->
                val items = cart.items.map { ReviewProductItem(it.product?.productId ?: 0, it.product?.name.orEmpty(), it.quantity, it.price) }
                store.mutable.update {
                    it.copy(items = items, event = if (items.isEmpty()) Event(ReviewProductsEvent.AllProductsRemovedEvent) else it.event)
                }
            }
        }
    }

    fun onProductClick(item: ReviewProductItem) = send(ReviewProductsEvent.NavigatesToBookableProductEvent(item.productId, null))

    /** Changing the goods means leaving the checkout for the cart. */
    fun onEditClick() = send(ReviewProductsEvent.ProductsAreNotAvailableEvent)

    fun onConfirmClicks() = navigateBack()

    fun navigateBack() = AccountSettingsEvent.send(AccountSettingsEvent.Back)

    fun navigate(destination: Destination.BookableProduct) =
        AccountSettingsEvent.send(AccountSettingsEvent.ProductDetails(destination.productId, productSource = destination.productSource))

    private fun send(event: ReviewProductsEvent) = store.mutable.update { it.copy(event = Event(event)) }
}
