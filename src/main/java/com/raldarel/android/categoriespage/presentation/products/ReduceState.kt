/*
 * Folds one products event into the fragment state and returns a copy in which only the fields
 * that event touches have changed.
 */
package com.raldarel.android.categoriespage.presentation.products

import events.ConsumableEvent

/**
 * Every branch except Idle builds a new state with copy, so fields an event doesn't name keep
 * their old values. A product load that ends with an error both clears the loading flag and queues
 * a ShowError navigation. That navigation is wrapped in a ConsumableEvent, as Navigate events are.
 */
internal fun ProductsFragmentState.reduceState(event: ProductsEvent) = when (event) {
    is ProductsEvent.LoadingCategories -> copy(isCategoriesLoading = true)
    is ProductsEvent.CategoriesLoadingFailed -> copy(isCategoriesLoading = false)
    is ProductsEvent.CategoriesLoaded -> copy(
        categories = event.list,
        title = event.title,
        promoDisclaimer = event.promoDisclaimer,
        isCategoriesLoading = false
    )
    is ProductsEvent.ProductsLoading -> copy(products = event.products, isProductsLoading = true)
    is ProductsEvent.ProductsLoadedWithError -> copy(
        products = event.products,
        isProductsLoading = false,
        navigateEvent = ConsumableEvent(ProductsNavigation.ShowError(event.error))
    )
    is ProductsEvent.ProductsLoaded -> copy(
        products = event.products,
        isProductsLoading = false,
        viewType = event.viewType
    )
    is ProductsEvent.FiltersUpdated -> copy(
        showSortAndFilterButtons = event.showSortAndFilterButtons,
        isAnyFiltersSelected = event.isAnyFiltersSelected
    )
    is ProductsEvent.ProductCountLoading -> copy(isProductCountLoading = true)
    is ProductsEvent.ProductCountLoadingFinished -> copy(isProductCountLoading = false)
    is ProductsEvent.ProductCountLoaded -> copy(
        totalCount = event.totalCount,
        isProductCountLoading = false
    )
    is ProductsEvent.Navigate -> copy(navigateEvent = ConsumableEvent(event.navigation))
    // Idle returns the same instance, so the state is left exactly as it was.
    ProductsEvent.Idle -> this
}
