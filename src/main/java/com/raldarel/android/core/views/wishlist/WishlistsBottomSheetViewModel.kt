package com.raldarel.android.core.views.wishlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import bottomsheet.WishlistBottomSheetState
import bottomsheet.WishlistsBottomSheetArgs
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.wishlist.FavoriteChangeNotifier
import common.StateHolder
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import wishliststore.WishlistStore
import remote.WishlistRepository

/**
 * The wishlists sheet: shows the user's lists with those holding the product ticked, and on save
 * puts the product into the ticked lists and takes it out of the others.
 */
class WishlistsBottomSheetViewModel @Inject constructor(
    handle: SavedStateHandle,
    val wishlistRepository: WishlistRepository,
    val favoriteChangeNotifier: FavoriteChangeNotifier,
    val wishlistStore: WishlistStore,
) : BaseViewModel() {

    val productNavData: WishlistProductNavData = WishlistsBottomSheetArgs.fromSavedStateHandle(handle).product

    val errorLogger: ErrorReporter get() = errorReporter()

    private val state = MutableStateFlow(WishlistBottomSheetState(isLoading = true))

    val uiState = StateHolder(state, viewModelScope, state.value)

    /** Folds each step into the shown state. */
    private val reducer = FlowCollector<ComparisonHeaderGroupDelegateAdapter> { action -> state.update { reduceWishlistState(it, action) } }

    /** The user's ticks and unticks, by list id, over the lists as the shop holds the product. */
    private val clicks = MutableStateFlow<Map<Long, Boolean>>(emptyMap())

    init {
        viewModelScope.launch {
            val items = combine(itemsFlatMapLatest(this@WishlistsBottomSheetViewModel, wishlistRepository.getWishlists(productNavData.productId)), clicks) { result, clicked ->
                combineRawItems(this@WishlistsBottomSheetViewModel, result, clicked)
            }
            flow {
                emitItemsStart()
                items.collect(ItemsResultCollector(this))
            }.catch { handleStateError(this@WishlistsBottomSheetViewModel, it) }.collect(reducer)
        }
    }

    fun onItemClick(id: Long, inWishlist: Boolean) {
        clicks.update { accumulateItemClick(it.toMutableMap(), id to inWishlist) }
    }

    fun onSaveClick() {
        val items = state.value.items
        viewModelScope.launch {
            saveItems(this@WishlistsBottomSheetViewModel, items)
                .catch { handleSaveError(this@WishlistsBottomSheetViewModel, it) }
                .collect(reducer)
        }
    }
}
