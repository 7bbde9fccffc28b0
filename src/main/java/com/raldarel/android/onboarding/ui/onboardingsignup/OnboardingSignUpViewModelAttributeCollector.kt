/*
 * Wraps each Unit emitted into this collector as a SignUpResult.Action carrying
 * AuthAction.ComparisonAttributeGroupViewHolder and forwards it downstream.
 */
package com.raldarel.android.onboarding.ui.onboardingsignup

import kotlinx.coroutines.flow.FlowCollector

class OnboardingSignUpViewModelAttributeCollector(
    private val downstream: FlowCollector<SignUpResult>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(SignUpResult.Action(AuthAction.ComparisonAttributeGroupViewHolder))
    }
}
