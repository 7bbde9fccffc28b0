package com.raldarel.android.categoriespage.presentation.products

import category.CategoryModel
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType
import com.raldarel.android.categoriespage.presentation.products.navigation.CategoryFiltersNavigationData
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.ui.model.promo.PromoDisclaimerItemModel
import product.ProductItem

/** A change of the product list screen, which reduceState folds into its state. */
sealed class ProductsEvent {
    data object LoadingCategories : ProductsEvent()
    data class CategoriesLoadingFailed(val error: Throwable) : ProductsEvent()
    data class CategoriesLoaded(
        val list: List<CategoryModel>,
        val promoDisclaimer: PromoDisclaimerItemModel?,
        val title: StringResource,
    ) : ProductsEvent()
    data class ProductsLoading(val products: List<ProductItem>) : ProductsEvent()
    data class ProductsLoadedWithError(val products: List<ProductItem>, val error: Throwable) : ProductsEvent()
    data class ProductsLoaded(val products: List<ProductItem>, val viewType: ViewType) : ProductsEvent()
    data class FiltersUpdated(val showSortAndFilterButtons: Boolean, val isAnyFiltersSelected: Boolean) : ProductsEvent()
    data object ProductCountLoading : ProductsEvent()
    data object ProductCountLoadingFinished : ProductsEvent()
    data class ProductCountLoaded(val totalCount: Int) : ProductsEvent()
    data class Navigate(val navigation: ProductsNavigation) : ProductsEvent()
    data object Idle : ProductsEvent()

    /** The sort and filter buttons, as the buttons' collector names them. */
    typealias ShowButtons = FiltersUpdated

    /** The filter sheet asked for, as the filter button's collector names it. */
    typealias NavigateToFilters = Navigate

    /** A favourite or compare tap, and a reload of the list: the state stays as it is. */
    typealias ItemClicked = Idle
    typealias Refresh = Idle
}

/** Where the product list screen leads. */
sealed class ProductsNavigation {
    data class OpenProductDetailsScreen(val productId: Long) : ProductsNavigation()
    data class OpenPromoTermsScreen(val startDate: String, val endDate: String) : ProductsNavigation()
    data class OpenPromoScreen(val promoId: Long, val productId: Long) : ProductsNavigation()
    /** The filter sheet. */
    data class OpenNavigateScreen(val value: CategoryFiltersNavigationData) : ProductsNavigation()
    /** The sort sheet, which lists the category's sort options. */
    data class OpenCategoryFiltersScreen(val value: CategoryFiltersNavigationData) : ProductsNavigation()
    /** An error, shown with a retry that reloads the list. */
    data class ShowErrorSnackBar(val message: Throwable) : ProductsNavigation()

    typealias ToCategoryFilters = OpenCategoryFiltersScreen
    typealias ToFilters = OpenNavigateScreen
    typealias ShowError = ShowErrorSnackBar
}
