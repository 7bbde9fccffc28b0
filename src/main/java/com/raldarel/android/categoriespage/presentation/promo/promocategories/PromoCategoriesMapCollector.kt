package com.raldarel.android.categoriespage.presentation.promo.promocategories

import events.ConsumableEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Сборщик данных для отображения промо-категорий
 *
 * На каждое событие отдаёт новое событие с текущим списком элементов, полученным из [itemsFlow]
 *
 * @param downstream собиратель [FlowCollector] для отображения преобразованных данных
 *
 * @see PromoCategoriesViewModel
 */
public class PromoCategoriesMapCollector(
    private val downstream: FlowCollector<ConsumableEvent<List<DomainObject>>>,
    private val viewModel: PromoCategoriesViewModel
) : FlowCollector<ConsumableEvent<List<DomainObject>>> {
    override suspend fun emit(value: ConsumableEvent<List<DomainObject>>) {
        // The incoming event's content is ignored; only the first value of itemsFlow is read, and
        // an empty flow or a null first value gives an empty list.
        val data = viewModel.itemsFlow.firstOrNull() ?: emptyList()
        downstream.emit(ConsumableEvent(data))
    }

}
