/*
 * Reports a throwable through the view model's error reporter, then emits it to the collector as a
 * MessageReceived error message. Reporting comes first, so if the reporter throws, nothing is
 * emitted.
 */
package com.raldarel.android.auth.ui.signup

import kotlinx.coroutines.flow.FlowCollector

// Reports the error and emits it as MessageReceived(ErrorMessage(throwable)).
internal class SignUpStateErrorHandler(
    private val viewModel: SignUpViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
        throwable: Throwable,
    ) {
        viewModel.errorReporter().report(throwable)
        collector.emit(ComparisonHeaderGroupDelegateAdapter.MessageReceived(SignUpMessage.ErrorMessage(throwable)))
    }
}
