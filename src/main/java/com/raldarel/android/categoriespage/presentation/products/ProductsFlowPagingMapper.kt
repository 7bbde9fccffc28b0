package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType
import com.raldarel.android.core.ui.paging.PagingResult
import jr.ComparisonProduct

class ProductsFlowPagingMapper(
    private val viewType: ViewType,
    private val viewModel: ProductsViewModel
) {

    operator fun invoke(
        pr: PagingResult<ComparisonProduct>,
        productIdsInComparison: Set<String>
    ): ProductsEvent {
        viewModel.comparisonRepository
        // Every state keeps the current items, so rows stay visible while loading or after a
        // failure.
        return when (pr) {
            is PagingResult.Loading -> ProductsEvent.Loading(
                viewType,
                pr.items.toProductItems(viewType, productIdsInComparison)
            )
            is PagingResult.Success -> ProductsEvent.Items(
                pr.items.toProductItems(viewType, productIdsInComparison)
            )
            is PagingResult.Failure -> ProductsEvent.Failed(
                pr.items.toProductItems(viewType, productIdsInComparison),
                pr.cause
            )
        }
    }
}
