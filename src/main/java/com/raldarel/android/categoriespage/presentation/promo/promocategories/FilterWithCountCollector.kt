package com.raldarel.android.categoriespage.presentation.promo.promocategories

import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик коллекции фильтров с ненулевым количеством
 *
 * Передаёт дальше только фильтры, у которых количество больше нуля
 *
 * @param downstream Целевой сборщик для отфильтрованного списка
 */
public class FilterWithCountCollector(
    private val downstream: FlowCollector<List<PromotionFiltersItem>>
) : FlowCollector<List<PromotionFiltersItem>> {
    override suspend fun emit(value: List<PromotionFiltersItem>) {
        // Items with a count of zero or below are dropped, and a list with none left is still
        // emitted, empty.
        downstream.emit(value.filter { it.count > 0 })
    }

}
