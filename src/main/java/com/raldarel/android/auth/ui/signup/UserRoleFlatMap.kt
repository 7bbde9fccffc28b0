/*
 * Creates a guest user through the repository with canCreate set to true. It maps each Resource
 * that flow emits to one sign-up event for the collector, and invoke suspends until the repository
 * flow completes.
 */
package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.domain.models.user.UserRole

import utils.Resource

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Maps the repository resource for the selected user role to sign-up events.
internal class UserRoleFlatMap(
    private val viewModel: SignUpViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    ) {
        // Loading becomes SignUpSucceeded, which sets signUpSucceeded, and Error becomes
        // ErrorOccurred. Success casts its data to UserRole for UserRoleSelected, which resets
        // signUpSucceeded and posts the role.
        collector.emitAll(
            viewModel.repository.createGuestUser(canCreate = true)
                .map { resource ->
                    when (resource) {
                        is Resource.LoadingResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded
                        is Resource.ErrorResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(resource.error)
                        is Resource.SuccessResource<*> ->
                            ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(
                                resource.data as UserRole,
                            )
                    }
                }
        )
    }
}
