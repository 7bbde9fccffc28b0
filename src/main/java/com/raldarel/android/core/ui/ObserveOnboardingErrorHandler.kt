/*
 * Hands a thrown flow error to the view model's error handler without emitting anything
 * downstream.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector

class ObserveOnboardingErrorHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Unit>,
        it: Throwable
    ) {
        viewModel.errorHandler().handle(it)
    }
}
