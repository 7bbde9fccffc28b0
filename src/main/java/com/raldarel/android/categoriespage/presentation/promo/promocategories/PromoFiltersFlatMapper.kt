package com.raldarel.android.categoriespage.presentation.promo.promocategories

import com.raldarel.android.categoriespage.presentation.products.ProductsFlow
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Фабрика Flow фильтров: непустой список фильтров отдаётся как есть,
 * для пустого списка фильтры запрашиваются из репозитория.
 * @param viewModel ViewModel с репозиторием и обработкой ошибок
 *
 * @see PromoCategoriesViewModel
 */
public class PromoFiltersFlatMapper(
    private val viewModel: PromoCategoriesViewModel
) {
    public suspend operator fun invoke(collector: FlowCollector<List<PromotionFiltersItem>>, filters: List<PromotionFiltersItem>) {
        // A non-empty list is emitted once as it is; only an empty list makes a repository
        // request.
        val loadingFlow = if (filters.isNotEmpty()) {
            // The catch covers only this single emit: the error goes to handleError and the flow
            // completes.
            flow { emit(filters) }
                .catch { error -> viewModel.handleError(error) }
        } else {
            ProductsFlow(viewModel.repository.getFilters(), 1)
        }
        collector.emitAll(loadingFlow)
    }


}
