/*
 * Handles a comparison stream failure by reporting the throwable to the view model's error
 * reporter; it emits nothing to the collector.
 */
package com.raldarel.android.comparison.presentation.screens

import comparisonstate.ComparisonAction
import kotlinx.coroutines.flow.FlowCollector

internal class ComparisonStateErrorHandler(
    private val viewModel: ComparisonViewModel
) {
    suspend fun handle(collector: FlowCollector<ComparisonAction>, throwable: Throwable) {
        viewModel.errorReporter().report(throwable)
    }
}
