/*
 * Merges six upstream values (product, leasing, review statistics, recommendations, warning flags
 * and warranty options) into one ProductState and emits it to the given collector. A loading
 * resource wins first, then a product error. Only a loaded product leads to header items built
 * through viewModel.itemsFactory and a breadcrumb trail built from its categories.
 */
package com.raldarel.android.product.ui.product

import java.util.LinkedList
import kotlinx.coroutines.flow.FlowCollector
import breadcrumbs.CategoryBreadcrumb
import breadcrumbs.HomeBreadcrumb
import breadcrumbs.ProductBreadcrumb
import leasingoffer.LeasingItem
import productdata.CartItemVariant
import productdata.CategoryItem
import productdata.WarrantyOption
import reviewsdata.ReviewsDataItem
import utils.Resource

public class ItemsCombiner(private val viewModel: ProductViewModel) {
    /**
     * The values must arrive in this fixed order of six slots; the casts throw if a slot holds a
     * different type.
     */
    public suspend fun combine(flowCollector: FlowCollector<Any?>, values: Array<Any?>) {
        val productItem = values[0] as Resource<CartItemVariant>
        val leasingItem = values[1] as Resource<LeasingItem?>
        val reviewsStats = values[2] as Resource<ReviewsDataItem>
        val recommendations = values[3] as Resource<List<Any?>>
        val warnings = values[4] as Map<String, Boolean>
        val optionsItems = values[5] as Map<String, WarrantyOption>
        val warrantyMap = optionsItems.mapValues { it.value.id }
        // Loading takes precedence over every error, so a failed product still yields Loading
        // while any of the other three resources is loading.
        val state = if (productItem is Resource.LoadingResource || leasingItem is Resource.LoadingResource || reviewsStats is Resource.LoadingResource || recommendations is Resource.LoadingResource) {
            ProductState.Loading
        } else if (productItem is Resource.ErrorResource) {
            // Without a product there are no breadcrumbs or headers, so both lists are empty.
            ProductState.Error(
                emptyList<Nothing>(), emptyList<Nothing>(),
                productItem.error
            )
        } else {
            val item = (productItem as Resource.SuccessResource<CartItemVariant>).data
            // Safe casts turn error results into null, or into an empty list for recommendations,
            // so headers are still built from whatever did load.
            val leasingItem1 = (leasingItem as? Resource.SuccessResource<LeasingItem?>)?.data
            val reviewsStatsModel = (reviewsStats as? Resource.SuccessResource<ReviewsDataItem>)?.data
            val recommendationsList = (recommendations as? Resource.SuccessResource<List<Any?>>)?.data
                    ?: emptyList()
            val headers = viewModel.itemsFactory.build(
                item, leasingItem1, reviewsStatsModel,
                recommendationsList, warnings, warrantyMap
            )
            val productTypeFilter = item.name
            val breadcrumbs: List<CategoryItem> = item.categoriesItems
            // A product with no categories gets no breadcrumbs at all, not even Home. With three
            // categories the list is Home, three category crumbs and the product crumb, five
            // entries.
            val headerInfoModels = if (breadcrumbs.isEmpty()) emptyList<Any>() else LinkedList<Any>().apply {
                add(HomeBreadcrumb)
                addAll(breadcrumbs.toList().mapIndexed { index, breadcrumb ->
                    // only the first two category crumbs are flagged
                    val isCurrent = index < 2
                    CategoryBreadcrumb(breadcrumb.name, breadcrumb.id, isCurrent)
                })
                add(ProductBreadcrumb(productTypeFilter))
            }
            when {
                // Errors are checked in the order leasing, reviews, recommendations, so only the
                // first failure's throwable is carried, while the built breadcrumbs and headers
                // are kept.
                leasingItem is Resource.ErrorResource -> ProductState.Error(
                    headerInfoModels,
                    headers,
                    leasingItem.error
                )
                reviewsStats is Resource.ErrorResource -> ProductState.Error(
                    headerInfoModels, headers,
                    reviewsStats.error
                )
                recommendations is Resource.ErrorResource -> ProductState.Error(
                    headerInfoModels, headers,
                    recommendations.error
                )
                else -> ProductState.Content(headerInfoModels, headers)
            }
        }
        flowCollector.emit(state)
    }
}
