package com.raldarel.android.categoriespage.presentation.promo.promocategories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик ошибок при загрузке промо-страниц
 *
 * Передаёт ошибку в [PromoCategoriesViewModel]
 *
 * @param viewModel ViewModel, обрабатывающая ошибку
 */
internal class PromoItemsErrorHandler(
    private val viewModel: PromoCategoriesViewModel
) {
    /**
     * Обработчик ошибки
     *
     * @param error Ошибка
     */
    suspend operator fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        // No value reaches the collector, so this handler only hands the error to the view model.
        viewModel.handleError(error)
    }
}
