/*
 * Turns one paging result and the set of product ids in comparison into the matching ProductsEvent
 * for the products screen.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType
import com.raldarel.android.core.ui.paging.PagingResult
import product.ProductItem

class ProductsFlowPagingMapper(
    private val viewType: ViewType,
    private val viewModel: ProductsViewModel
) {

    operator fun invoke(
        pr: PagingResult<ProductItem>,
        productIdsInComparison: Set<Long>
    ): ProductsEvent {
        viewModel.comparisonInteractor
        // Each branch converts the page's items with toProductItems using the same view type and
        // comparison ids, so Loading and Failure events still carry items. Only Success adds the
        // view type, and only Failure adds the paging cause.
        return when (pr) {
            is PagingResult.Loading -> ProductsEvent.ProductsLoading(
                pr.items.toProductItems(viewType, productIdsInComparison)
            )
            is PagingResult.Success -> ProductsEvent.ProductsLoaded(
                pr.items.toProductItems(viewType, productIdsInComparison),
                viewType
            )
            is PagingResult.Failure -> ProductsEvent.ProductsLoadedWithError(
                pr.items.toProductItems(viewType, productIdsInComparison),
                pr.cause
            )
        }
    }
}
