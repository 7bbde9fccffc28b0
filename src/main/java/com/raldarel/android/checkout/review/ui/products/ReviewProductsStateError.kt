/*
 * Reports the error to the view model's error logger, then emits an ErrorMessage effect carrying
 * the error's message, which may be null.
 */
package com.raldarel.android.checkout.review.ui.products

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleStateError(
    viewModel: ReviewProductsViewModel,
    e: Throwable
) {
    viewModel.errorLogger().report(e)
    emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(ReviewProductsEvent.ErrorMessage(e.message)))
}
