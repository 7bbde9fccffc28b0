package com.raldarel.android.categoriespage.presentation.promo.promocategories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик ошибок при сборе потока фильтров
 *
 * Передаёт ошибку в [PromoCategoriesViewModel]
 *
 * @param viewModel ViewModel, обрабатывающая ошибку
 */
internal class FiltersFlowErrorHandler(
    private val viewModel: PromoCategoriesViewModel
) {
    /**
     * Обработчик ошибки
     *
     * @param error Ошибка
     */
    suspend operator fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        // The collector gets no value here, so the only effect is reporting the error to the view
        // model.
        viewModel.handleError(error)
    }
}
