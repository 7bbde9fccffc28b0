package com.raldarel.android.categoriespage.presentation.promo.promocategories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик ошибок при клике на фильтр
 *
 * Передаёт ошибку в [PromoCategoriesViewModel]
 *
 * @param viewModel ViewModel, обрабатывающая ошибку
 */
internal class FiltersClickErrorHandler(
    private val viewModel: PromoCategoriesViewModel
) {
    /**
     * Обработчик ошибки
     *
     * @param error Ошибка
     */
    suspend operator fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        // Nothing is emitted to the collector, so this handler only passes the error to the view
        // model.
        viewModel.handleError(error)
    }
}
