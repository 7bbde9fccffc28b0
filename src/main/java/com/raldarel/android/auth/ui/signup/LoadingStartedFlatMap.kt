/*
 * Turns an AuthRequest result into sign-up events. It passes the result to the repository's
 * authFacebook and maps each Resource it emits to exactly one event for the collector. invoke
 * suspends until the repository flow completes.
 */
package com.raldarel.android.auth.ui.signup

import authmodels.AuthItem as ApiError
import authrequest.AuthRequest

import utils.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Maps the repository resource for the received result to sign-up events.
internal class LoadingStartedFlatMap(
    private val viewModel: SignUpViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
        result: Result<AuthRequest>,
    ) {
        // Loading becomes LoadingStarted, which sets isLoading, and Error becomes ErrorOccurred.
        // Success casts its data to ApiError and emits ServerErrorOccurred, which clears
        // isLoading; the cast throws if the data is not an ApiError.
        collector.emitAll(
            viewModel.repository.authFacebook(result)
                .map { resource ->
                    when (resource) {
                        is Resource.LoadingResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.LoadingStarted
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
