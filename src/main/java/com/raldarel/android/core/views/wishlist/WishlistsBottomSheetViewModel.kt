package com.raldarel.android.core.views.wishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bottomsheet.WishlistBottomSheetState
import bottomsheet.WishlistsBottomSheetArgs
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.wishlist.FavoriteChangeNotifier
import common.StateHolder
import errors.ErrorReporter
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import remote.WishlistRepository
import wishlistitem.WishlistItem

/**
 * The wishlists sheet: shows the user's lists with those holding the product ticked, and on save
 * puts the product into the ticked lists and takes it out of the others.
 */
class WishlistsBottomSheetViewModel @Inject constructor(
    handle: SavedStateHandle,
    val wishlistRepository: WishlistRepository,
    val favoriteChangeNotifier: FavoriteChangeNotifier,
) : BaseViewModel() {

    val productNavData: WishlistProductNavData = WishlistsBottomSheetArgs.fromSavedStateHandle(handle).product

    val errorLogger: ErrorReporter get() = errorReporter()

    private val state = MutableStateFlow(WishlistBottomSheetState(isLoading = true))

    val uiState = StateHolder(state, viewModelScope, state.value)

    init {
        viewModelScope.launch {
            try {
                val product = productNavData
                val ids = (if (product.inWishlist) {
                    wishlistRepository.getProductWishlistIds(product.productId, product.variantId)
                        .map { Result.success(it) }
                        .catch { handleInWishlistIdsError(this@WishlistsBottomSheetViewModel, it) }
                } else {
                    flow { emitEmptyInWishlistIds() }
                }).first().getOrThrow()
                val items = wishlistRepository.getWishlists(product.productId).first()
                    .map { WishlistItem(it.itemsCount, it.id, it.name, it.imageUrl, it.id in ids) }
                state.update { it.copy(items = items, isLoading = false) }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                errorLogger.logError(e)
                state.update { it.copy(isLoading = false, event = ConsumableEvent(WishlistEvent.ShowError(e.message))) }
            }
        }
    }

    fun onItemClick(id: Long, inWishlist: Boolean) {
        state.update { current ->
            current.copy(items = current.items.map { if (it.id == id) it.copy(inWishlist = inWishlist) else it })
        }
    }

    fun onSaveClick() {
        val items = state.value.items
        viewModelScope.launch {
            saveItems(this@WishlistsBottomSheetViewModel, items)
                .catch { handleSaveError(this@WishlistsBottomSheetViewModel, it) }
                .collect { step ->
                    state.update {
                        when (step) {
                            ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded -> it.copy(isRefreshing = true)
                            ComparisonHeaderGroupDelegateAdapter.UserRoleSelected ->
                                it.copy(isRefreshing = false, event = ConsumableEvent(WishlistEvent.Dismiss))
                            is ComparisonHeaderGroupDelegateAdapter.ValidationFailed ->
                                it.copy(isRefreshing = false, event = ConsumableEvent(WishlistEvent.ShowError(step.error.message)))
                        }
                    }
                }
        }
    }
}
