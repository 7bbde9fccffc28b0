/*
 * Builds the bottom sheet's state in one MutableStateFlow that every action changes with update.
 * init collects the recommendations for the product in the navigation data, clearing the loading
 * flag on each list. The cart and wish-list taps raise a busy flag around their call. Every
 * failure goes through fail, and one-time effects go into the state's effect slot.
 */
package com.raldarel.android.product.ui.upsell

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.product.ui.product.FavoriteUpdater
import com.raldarel.android.product.ui.product.navigation.ProductNavigationData
import com.raldarel.android.product.ui.upsell.models.navigation.UpsellData
import state.UpsellBottomSheetState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recommendations.RecommendedItem
import productdata.RecommendedProductsInteractor

/** What the sheet does once: close, open a product, go to buying, or show an error. */
sealed class UpsellEffect {
    object CloseEffect : UpsellEffect()
    data class OpenProductEffect(val productNavigationData: ProductNavigationData) : UpsellEffect()
    object BuyEffect : UpsellEffect()
    /**
     * message is the Throwable's message and may be null.
     */
    data class ErrorEffect(val message: String?) : UpsellEffect()
}

/**
 * The sheet after a product went into the cart: loads the product's recommendations; each can be
 * put into the cart or a wish list, or opened.
 */
class UpsellBottomSheetViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val recommendations: RecommendedProductsInteractor,
    private val favoriteUpdater: FavoriteUpdater,
) : BaseViewModel() {

    /**
     * Throws at construction if the navigation arguments have no "data" entry.
     */
    private val data: UpsellData = requireNotNull(handle.get<UpsellData>("data"))

    /**
     * update applies each change atomically, so the concurrent coroutines below do not lose one
     * another's changes.
     */
    private val state = MutableStateFlow(UpsellBottomSheetState())

    val uiState: StateFlow<UpsellBottomSheetState> = state

    init {
        // runCatching wraps the whole collect, so a failure ends the collection, and fail clears
        // isLoading.
        viewModelScope.launch {
            runCatching { recommendations.getRecommendedItems(data.currentProductId).collect { items -> state.update { it.copy(recommendedItems = items, isLoading = false) } } }
                .onFailure(::fail)
        }
    }

    fun onAddRecommendedItemToCartClick(item: RecommendedItem) {
        viewModelScope.launch {
            // The flag is cleared after the call whether it succeeded or failed, because
            // runCatching does not rethrow.
            state.update { it.copy(isAddingToCart = true) }
            // The flow is collected to completion; its values are ignored.
            runCatching { recommendations.fetch(item.productId, item.categoryId).collect() }.onFailure(::fail)
            state.update { it.copy(isAddingToCart = false) }
        }
    }

    fun onAddRecommendedItemToWishlistClick(item: RecommendedItem) {
        viewModelScope.launch {
            state.update { it.copy(isAddingToWishlist = true) }
            // The first argument is always false here.
            runCatching { favoriteUpdater.toggle(false, item.productId) }.onFailure(::fail)
            state.update { it.copy(isAddingToWishlist = false) }
        }
    }

    /**
     * The product opens with ADD_TO_CART_UPSELL as its source.
     */
    fun onRecommendedItemClick(item: RecommendedItem) = effect(
        UpsellEffect.OpenProductEffect(ProductNavigationData(item.productId, ProductSource.ADD_TO_CART_UPSELL)))

    /**
     * Reports first, then clears loading and sets the error effect. A pending effect the screen
     * has not read yet is replaced.
     */
    private fun fail(error: Throwable) {
        errorReporter().report(error)
        state.update { it.copy(isLoading = false) }
        effect(UpsellEffect.ErrorEffect(error.message))
    }

    /**
     * The effect is wrapped in UpsellBottomSheetState.Effect and replaces any effect already in
     * the state.
     */
    private fun effect(effect: UpsellEffect) = state.update { it.copy(effect = UpsellBottomSheetState.Effect(effect)) }
}
