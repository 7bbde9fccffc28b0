/*
 * Handles a failure in the mutation flow by reporting the throwable through the view model's error
 * reporter, then emitting a wrapped information message built from it.
 */
package com.raldarel.android.core.ui.payment

import kotlinx.coroutines.flow.FlowCollector

internal class StateErrorHandler(
    private val viewModel: AuthConsentViewModel,
) : suspend (FlowCollector<ComparisonHeaderGroupDelegateAdapter>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
        throwable: Throwable,
    ) {
        // Reporting comes before emitting, so the failure is already recorded if the emit throws.
        viewModel.errorReporter().report(throwable)
        collector.emit(
            ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(
                MessageUI.Information(throwable.message),
            ),
        )
    }
}
