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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform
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
 * review; a cart left empty ends the list. Each step goes through the goods' collectors into
 * reduceState.
 */
class ReviewProductsViewModel @Inject constructor(private val cartStore: CartStore) : BaseViewModel() {

    inner class Store {
        internal val mutable = MutableStateFlow(ReviewProductsState())
        val state: StateFlow<ReviewProductsState> = mutable.asStateFlow()
    }

    val store = Store()

    val backClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val productClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    private val editClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            merge(
                cartStore.flow().transform { cart ->
                    val items = cart.items.map { ReviewProductItem(it.product?.productId ?: 0, it.product?.name.orEmpty(), it.quantity, it.price) }
                    emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(items))
                    // A cart left empty ends the list: back to the review.
                    if (items.isEmpty()) emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(ReviewProductsEvent.AllProductsRemovedEvent))
                }.catch { handleItemsFlowError(this@ReviewProductsViewModel, it) },
                flow { backClicks.collect(BackFlowMapCollector(this)) },
                flow { productClicks.collect(ProductClicksMapCollector(this)) },
                flow { editClicks.collect(ToolbarEditClicksMapCollector(this)) },
            ).catch { handleStateError(this@ReviewProductsViewModel, it) }
                .collect { action -> store.mutable.update { reduceState(it, action) } }
        }
    }

    fun onProductClick(item: ReviewProductItem) {
        productClicks.tryEmit(item.productId)
    }

    /** Changing the goods means leaving the checkout for the cart. */
    fun onEditClick() {
        editClicks.tryEmit(Unit)
    }

    fun onConfirmClicks() {
        backClicks.tryEmit(Unit)
    }

    fun navigateBack() = AccountSettingsEvent.send(AccountSettingsEvent.Back)

    fun navigate(destination: Destination.BookableProduct) =
        AccountSettingsEvent.send(AccountSettingsEvent.ProductDetails(destination.productId, productSource = destination.productSource))
}

/** What the goods list's steps hand its reducer: the lines, an error loading them, or the screen's next step. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    data class ComparisonHeaderGroupViewHolder(val header: List<Any?>) : ComparisonHeaderGroupDelegateAdapter()
    data class ProgressStepWrapper(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    data class GoogleSignUpClicked(val effect: ReviewProductsEvent) : ComparisonHeaderGroupDelegateAdapter()
}
