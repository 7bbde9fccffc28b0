/*
 * Turns a Google sign-in result into sign-up events. It passes the result to the repository's
 * authGoogle and maps each Resource that flow emits to exactly one event for the collector. invoke
 * suspends until the repository flow completes.
 */
package com.raldarel.android.auth.ui.signup

import authmodels.AuthItem as ApiError

import utils.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Maps the repository resource for a Google sign-up result to sign-up events.
internal class GoogleSignUpFlatMap(
    private val viewModel: SignUpViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
        result: Result<String>,
    ) {
        // Loading becomes GoogleSignUpClicked, which sets googleSignUpInProgress, and Error
        // becomes ErrorOccurred. Success casts its data to ApiError and emits ServerErrorOccurred,
        // and the cast throws if the data is not an ApiError.
        collector.emitAll(
            viewModel.repository.authGoogle(result)
                .map { resource ->
                    when (resource) {
                        is Resource.LoadingResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked
                        is Resource.ErrorResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(resource.error)
                        is Resource.SuccessResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.ServerErrorOccurred(
                                resource.data as ApiError,
                            )
                    }
                }
        )
    }
}
