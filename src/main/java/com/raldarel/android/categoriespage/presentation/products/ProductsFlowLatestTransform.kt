/*
 * For one view type, builds the products event stream from paged results and the product ids
 * currently in comparison, then collects it into the given collector. Each latest pair goes
 * through ProductsFlowPagingMapper to become a ProductsEvent, and upstream exceptions go to
 * ProductsFlowErrorHandler.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentState.ViewType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

internal class ProductsFlowLatestTransform(
   private val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<ProductsEvent>,
        viewType: ViewType)
    {
        // GRID asks the paging holder for results with span 2 and LINEAR with span 1.
        val spanCount = when (viewType) {
            ViewType.GRID -> 2
            ViewType.LINEAR -> 1
        }

        val products = viewModel.productsRepository
            .comparisonProductsFlow()
            .idsOnly()
        val pagingResult = viewModel.pagingDataHolder
            .results(spanCount)

        // combine waits for both sources to emit once, then re-emits on every change with the
        // other's latest value. catch covers only failures above it, not ones thrown by collector.
        pagingResult
            .combine(products) { result, productIds ->
                ProductsFlowPagingMapper(viewType, viewModel).invoke(result, productIds)
            }
            .catch { cause -> ProductsFlowErrorHandler(viewModel).invoke(this, cause) }
            .collect(collector)
    }
}
