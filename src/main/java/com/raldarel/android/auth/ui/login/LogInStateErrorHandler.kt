/*
 * Records an error with the view model's crash reporter, then emits it as an InputErrorCleared
 * action, which the reducer turns into an event while leaving the other state fields unchanged.
 */
package com.raldarel.android.auth.ui.login

import com.raldarel.android.auth.ui.login.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.auth.ui.login.SignUpViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class LogInStateErrorHandler(
    private val viewModel: SignUpViewModel,
) {
    suspend fun handle(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>, error: Throwable) {
        viewModel.crashReporter().record(error)
        collector.emit(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared(ApiService.LoadingState(error)))
    }
}
