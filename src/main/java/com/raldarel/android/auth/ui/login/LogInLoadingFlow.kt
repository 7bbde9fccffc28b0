/*
 * Forwards the given credentials result to the repository authFacebook call and maps each Resource
 * it emits into a login action for the collector.
 */
package com.raldarel.android.auth.ui.login

import authrequest.AuthRequest
import utils.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlin.Result

internal class LogInLoadingFlow(
    private val viewModel: SignUpViewModel,
) {
    suspend fun collectInto(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>, credentialsResult: Result<AuthRequest>) {
        // Loading becomes LoadingStarted, which sets isSignUpLoading. Success becomes
        // ProgressStepWrapper, for which the reducer clears every loading flag and emits a role
        // event. Errors become MessageReceived.
        collector.emitAll(viewModel.repository.authFacebook(credentialsResult).map { resource ->
            when (resource) {
                is Resource.LoadingResource -> ComparisonHeaderGroupDelegateAdapter.LoadingStarted
                is Resource.SuccessResource -> ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper(resource.value)
                is Resource.ErrorResource -> ComparisonHeaderGroupDelegateAdapter.MessageReceived(resource.value)
            }
        })
    }
}
