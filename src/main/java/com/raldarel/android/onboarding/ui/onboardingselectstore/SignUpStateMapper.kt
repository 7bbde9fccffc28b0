/*
 * Maps each result of saving the pick-up point to a reducer action and passes it on, so the
 * reducer can set the sign-up flag or post a message.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import kotlinx.coroutines.flow.FlowCollector
import utils.Resource

/** Turns the observed store result into reducer actions and forwards them to [collector]. */
internal class SignUpStateMapper<T>(
    private val collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the Resource subtype is read: a success payload is ignored, and an error passes its
        // cause on for the message.
        val action = when (val result = value as Resource<*>) {
            is Resource.LoadingResource -> ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded
            is Resource.ErrorResource ->
                ComparisonHeaderGroupDelegateAdapter.ValidationFailed(result.cause)
            is Resource.SuccessResource -> ComparisonHeaderGroupDelegateAdapter.UserRoleSelected
        }
        collector.emit(action)
    }
}
