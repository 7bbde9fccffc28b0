/*
 * Builds a category's or a promotion's list of sub-categories for an intermediate screen, from
 * navigation arguments stored in the saved state. The item list is built once, eagerly, when the
 * view model is created, from the pair that InterimCategoryItemsTransform produces. The screen
 * title is taken from the first header row, so a list without a header has a null title. Taps on a
 * header or on a sub-category become one-shot navigation events that carry the promotion id and
 * the category id.
 */
package com.raldarel.android.categoriespage.presentation.interimcategories

import androidx.lifecycle.SavedStateHandle
import categories.CategoriesInteractor
import categories.GetInterimCategoryItemsInteractor
import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.utils.Event
import delegates.InterimCategory
import delegates.InterimCategoryHeader
import dto.CategoryResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * The interim categories screen: a category's sub-categories (or a promotion's), below a row that
 * opens all of the category's products; a sub-category opens its products.
 */
class InterimCategoriesViewModel @Inject constructor(
    handle: SavedStateHandle,
    val categoriesInteractor: CategoriesInteractor,
    val getInterimCategoryItemsInteractor: GetInterimCategoryItemsInteractor,
) : BaseViewModel() {

    /**
     * checkNotNull throws IllegalStateException when "args" is absent, so the screen cannot be
     * built without its arguments.
     */
    private val navData: InterimCategoryNavData = checkNotNull(handle["args"])

    val loadingState = MutableStateFlow(false)

    val isLoading: Flow<Boolean> get() = loadingState

    private val title = MutableStateFlow<String?>(null)

    val screenTitle: Flow<String?> get() = title

    /**
     * A tryEmit with no collector is lost, because there is no replay. The one-slot buffer holds a
     * tap while the collector is busy; a second tap arriving before it is taken is dropped.
     */
    private val navigation = MutableSharedFlow<Event<ReviewProductsViewModel>>(extraBufferCapacity = 1)

    val navigationEvent: Flow<Event<ReviewProductsViewModel>> get() = navigation

    /** The header row and the sub-categories: a promotion's children, or a category's. */
    val interimCategoryItems: StateFlow<List<Any>?> = flow<Any> { InterimCategoryItemsTransform(this@InterimCategoriesViewModel)(this, navData) }
        .map { it as Pair<*, *> }
        .map { (promoItems, categoryProducts) -> items(promoItems as List<*>?, categoryProducts as CategoryResponse?) }
        .onEach { items -> title.value = items.filterIsInstance<InterimCategoryHeader>().firstOrNull()?.name }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Wrapped in Event so the screen handles each navigation once, even if it collects again.
     */
    fun onCategoryClicked(category: InterimCategory) {
        navigation.tryEmit(Event(ReviewProductsViewModel.DismissEvent(category.promoId, category.id)))
    }

    /**
     * The header leads to the same kind of destination as a child: the product list of its own id.
     */
    fun onHeaderClicked(header: InterimCategoryHeader) {
        navigation.tryEmit(Event(ReviewProductsViewModel.DismissEvent(header.promoId, header.id)))
    }

    /**
     * A category response takes precedence over promotion items. For example, category 5 with
     * children 7 and 9 yields three rows: a header for 5 with a null promotion id, then rows for 7
     * and 9 with their images. Without a response the promotion items are used, with nulls dropped
     * by filterIsInstance<Any>, or an empty list when there are none.
     */
    private fun items(promoItems: List<*>?, categoryProducts: CategoryResponse?): List<Any> = if (categoryProducts != null) {
        val category = categoryProducts.category
        listOf(InterimCategoryHeader(category.id, category.name, null)) +
            categoryProducts.categories.map { InterimCategory(it.id, it.name, it.image, null) }
    } else {
        promoItems.orEmpty().filterIsInstance<Any>()
    }
}
