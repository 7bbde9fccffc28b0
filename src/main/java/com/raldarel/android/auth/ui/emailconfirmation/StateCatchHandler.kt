/*
 * Handles an error from the state flow by logging it through the view model's crash logger, then
 * emitting ProgressStepWrapper with a NoMessage that wraps the throwable.
 */
package com.raldarel.android.auth.ui.emailconfirmation

import kotlinx.coroutines.flow.FlowCollector

class StateCatchHandler(
    private val viewModel: EmailConfirmationFragmentVM,
) {

    suspend operator fun invoke(
        collector: FlowCollector<EmailConfirmationFragmentAction>,
        throwable: Throwable
    ) {
        viewModel.crashLogger.logError(throwable)
        collector.emit(
            EmailConfirmationFragmentAction.ProgressStepWrapper(
                ApiService.NoMessage(throwable)
            )
        )
    }
}
