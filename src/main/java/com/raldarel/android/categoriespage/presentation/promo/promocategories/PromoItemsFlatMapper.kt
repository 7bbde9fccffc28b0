package com.raldarel.android.categoriespage.presentation.promo.promocategories

import com.raldarel.android.categoriespage.presentation.promo.enums.PromotionTypeOfFiltration
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion

/**
 * Фабрика Flow, запрашивающих содержимое промо-страницы по идентификаторам фильтров.
 *
 * В зависимости от количества и состава выбранных фильтров создаётся соответствующий тип фильтрации:
 * - [PromotionTypeOfFiltration.ANY_FILTERS_SELECTED] — частичный набор фильтров;
 * - [PromotionTypeOfFiltration.ALL_FILTERS_SELECTED] — все фильтры выбраны;
 * - [PromotionTypeOfFiltration.NO_FILTERS_SELECTED] — ни один фильтр не выбран.
 *
 * Идентификаторы выбранных фильтров передаются в репозиторий только при частичном наборе,
 * иначе запрос идёт с пустым списком; результат оборачивается в [PromoCategoriesFlowWrapper]
 *
 * @param viewModel ViewModel с репозиторием и состоянием загрузки
 *
 * @see PromoCategoriesViewModel
 */
public class PromoItemsFlatMapper(
    private val viewModel: PromoCategoriesViewModel
) {
    public suspend operator fun invoke(collector: FlowCollector<DomainObject?>, filters: List<PromotionFiltersItem>) {
        // Raised before the request is built; the onCompletion below lowers it.
        viewModel.loadingState.value = true
        val selectedFilters = filters.filter { it.selected }
        val filtration = when {
            selectedFilters.isEmpty() -> PromotionTypeOfFiltration.NO_FILTERS_SELECTED
            // With 3 filters all selected this gives ALL; with 0 filters the empty check runs
            // first, so the result is NO.
            selectedFilters.size == filters.size -> PromotionTypeOfFiltration.ALL_FILTERS_SELECTED
            else -> PromotionTypeOfFiltration.ANY_FILTERS_SELECTED
        }
        // ALL and NO both send an empty id list, so the repository gets the same request for
        // either.
        val filtersIds = if (filtration == PromotionTypeOfFiltration.ANY_FILTERS_SELECTED) {
            selectedFilters.map { it.id }
        } else {
            emptyList()
        }


        val itemsFlow = PromoCategoriesFlowWrapper(
            viewModel.repository.getPromoItems(filtersIds),
            viewModel,
            0,
        )
        // onCompletion runs on success, error or cancellation, so the loading flag is cleared once
        // collection ends in any way.
        collector.emitAll(itemsFlow.onCompletion { viewModel.loadingState.value = false })
    }
}
