/*
 * Turns one product count lookup into a stream of ProductsEvent values and sends it to the given
 * collector. Each invocation first emits ProductCountLoading. It then emits ProductCountLoaded
 * with the count, or on failure logs the error and emits ProductCountLoadingFinished, so the
 * exception is not rethrown.
 */
package com.raldarel.android.categoriespage.presentation.products

import com.raldarel.android.core.ui.model.FilterParameter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class ProductsViewModelTotalCountTransform internal constructor(
    private val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<ProductsEvent>, item: Unit) {
        collector.emitAll(
            flow<ProductsEvent> {
                val totalCount = viewModel.run {
                    with(arguments) {
                        // Filters are read once, so whichever branch runs queries with this same
                        // list.
                        val f: List<FilterParameter> = filters()
                        // A non-empty customUrl selects the URL-based count; null or "" falls back
                        // to the category, search and promo arguments.
                        if (!customUrl.isNullOrEmpty()) {
                            repository.countByUrl(
                                url = customUrl,
                                inStock = true,
                                filters = f
                            )
                        } else {
                            // Both branches pass inStock = true.
                            repository.countByCategory(
                                categoryId = categoryId,
                                query = search,
                                promoId = promoId,
                                rootCategoryId = rootCategoryId,
                                inStock = true,
                                filters = f
                            )
                        }
                    }
                }
                emit(ProductsEvent.ProductCountLoaded(totalCount))
            }.onStart { emit(ProductsEvent.ProductCountLoading) }
                .catch { error ->
                    viewModel.errorLogger().log(error)
                    // The collector still gets a closing event after the loading event, so the
                    // loading state can be cleared.
                    emit(ProductsEvent.ProductCountLoadingFinished)
                }
        )
    }
}
