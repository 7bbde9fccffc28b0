package com.raldarel.android.checkout.review.ui.products

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleItemsFlowError(
    viewModel: ReviewProductsViewModel,
    e: Throwable
) {
    viewModel.errorLogger().report(e)
    // Emits ProgressStepWrapper, which reduceState turns into an ErrorMessage event.
    emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(e))
}
