/*
 * Holds a single immutable snapshot of what the products screen displays: categories, products,
 * title, total count, loading flags, filter-button state and a navigation event. Every field has a
 * default, so the no-argument instance is a valid starting state.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel
import product.ProductItem
import category.CategoryModel
import events.ConsumableEvent

data class ProductsFragmentState(
    val viewType: ViewType? = null,
    val categories: List<CategoryModel>? = null,
    val promoDisclaimer: PromoDisclaimerItemModel? = null,
    val products: List<ProductItem>? = null,
    val title: StringResource? = null,
    val totalCount: Int? = null,
    val isCategoriesLoading: Boolean = false,
    val isProductsLoading: Boolean = false,
    val isProductCountLoading: Boolean = false,
    val showSortAndFilterButtons: Boolean = true,
    val isAnyFiltersSelected: Boolean = false,
    val navigateEvent: ConsumableEvent<ProductsNavigation>? = null,
) {

    /**
     * This sets whether products are laid out as a list or a grid. A null viewType in the state
     * means none is chosen.
     */
    enum class ViewType {
        LINEAR,
        GRID,
    }
}
