/*
 * Reports a failure through the view model's error reporter, then emits an alert action built from
 * the throwable's message.
 */
package com.raldarel.android.checkout.review.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleStateError(viewModel: ReviewProductsViewModel, throwable: Throwable) {
    // Reporting runs first, so it happens even if the following emit suspends or throws.
    viewModel.errorReporter().report(throwable)
    emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.AlertMessage(throwable.message)))
}
