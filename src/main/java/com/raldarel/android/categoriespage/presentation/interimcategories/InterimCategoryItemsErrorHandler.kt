package com.raldarel.android.categoriespage.presentation.interimcategories

import kotlinx.coroutines.flow.FlowCollector

internal class InterimCategoryItemsErrorHandler(
    private val viewModel: InterimCategoriesViewModel
) {
    // Errors of the outer interim category items flow go to the view model
    suspend operator fun invoke(flowCollector: FlowCollector<Any>, e: Throwable) {
        // Nothing is emitted to flowCollector, so a failed flow ends without a fallback item.
        viewModel.handleError(e)
    }
}
