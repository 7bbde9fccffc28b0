/*
 * Wraps a modification collector so any upstream flow can feed it, dropping each value and
 * emitting LoadingStarted(ServerErrorMessage) in its place.
 */
package com.raldarel.android.onboarding.ui.onboardinginfo

import kotlinx.coroutines.flow.FlowCollector

class OnboardingInfoViewModelMapCollector<T>(
    val downstream: FlowCollector<OnboardingInfoViewModelModification>,
) : FlowCollector<T> {
    // Every upstream value maps to the same modification.
    override suspend fun emit(value: T) {
        downstream.emit(OnboardingInfoViewModelModification.LoadingStarted(ServerErrorMessage))
    }
}
