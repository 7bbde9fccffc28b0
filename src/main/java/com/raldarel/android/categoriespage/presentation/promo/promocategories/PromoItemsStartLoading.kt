package com.raldarel.android.categoriespage.presentation.promo.promocategories

import kotlinx.coroutines.flow.FlowCollector

/**
 * Обработчик начала загрузки промо-страниц
 *
 * Устанавливает состояние загрузки в значение true
 *
 * @param viewModel ViewModel для управления состоянием загрузки
 */
internal class PromoItemsStartLoading(
    private val viewModel: PromoCategoriesViewModel
) {
    /**
     * Обработчик события начала загрузки
     *
     */
    suspend operator fun invoke(collector: FlowCollector<Nothing>) {
        // Only raises the flag and emits nothing; PromoItemsFlatMapper lowers it again in
        // onCompletion.
        viewModel.loadingState.value = true
    }
}
