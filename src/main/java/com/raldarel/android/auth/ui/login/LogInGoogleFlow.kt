/*
 * Maps the repository guest-user creation stream into login actions for a collector.
 */
package com.raldarel.android.auth.ui.login

import utils.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class LogInGoogleFlow(
    private val viewModel: SignUpViewModel,
) {
    suspend fun collectInto(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) {
        // Loading maps to SignUpSucceeded, which the reducer turns into isSuccess = true. Success
        // carries its value into UserRoleSelected, and an error becomes MessageReceived.
        collector.emitAll(viewModel.repository.createGuestUser(canCreate = true).map { resource ->
            when (resource) {
                is Resource.LoadingResource -> ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded
                is Resource.SuccessResource -> ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(resource.value)
                is Resource.ErrorResource -> ComparisonHeaderGroupDelegateAdapter.MessageReceived(resource.value)
            }
        })
    }
}
