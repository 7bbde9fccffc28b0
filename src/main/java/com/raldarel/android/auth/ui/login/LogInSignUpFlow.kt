/*
 * Forwards the given credentials result to the repository authGoogle call and maps each Resource
 * it emits into a login action.
 */
package com.raldarel.android.auth.ui.login

import utils.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlin.Result

internal class LogInSignUpFlow(
    private val viewModel: SignUpViewModel,
) {
    suspend fun collectInto(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>, credentialsResult: Result<String>) {
        // Loading becomes GoogleSignUpClicked, which sets isGoogleLoading in the reducer. Success
        // uses the same ProgressStepWrapper as LogInLoadingFlow, so both paths end in the same
        // state. Errors become MessageReceived.
        collector.emitAll(viewModel.repository.authGoogle(credentialsResult).map { resource ->
            when (resource) {
                is Resource.LoadingResource -> ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked
                is Resource.SuccessResource -> ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(resource.value)
                is Resource.ErrorResource -> ComparisonHeaderGroupDelegateAdapter.MessageReceived(resource.value)
            }
        })
    }
}
