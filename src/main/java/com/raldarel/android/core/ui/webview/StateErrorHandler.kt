/*
 * On a state-flow failure, reports the cause first, then emits a Success resource with a
 * ShowErrorMessage event that carries the exception's message, which may be null.
 */
package com.raldarel.android.core.ui.webview

import kotlinx.coroutines.flow.FlowCollector

internal class StateErrorHandler(
    private val viewModel: SimpleWebViewViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<Any?>>,
        cause: Throwable,
    ) {
        viewModel.errorReporter().report(cause)
        collector.emit(Resource.Success(SimpleWebViewUIEvent.ShowErrorMessage(cause.message)))
    }
}
