/*
 * Builds the catch block for the card loader. Each failure is first reported through the view
 * model's error reporter, then emitted downstream as an ErrorMessage.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal fun smartNetCardErrorHandler(
    viewModel: ComparisonHeaderGroupDelegateAdapter
): suspend FlowCollector<ApiService>.(Throwable) -> Unit = { throwable ->
    viewModel.errorReporter().report(throwable)
    emit(ApiService.ErrorMessage(throwable))
}
