/*
 * Forwards values downstream only when user settings, read again for each value, don't mark
 * onboarding both needed and completed.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector

// Drops values while onboarding is needed and already completed.
class ObserveOnboardingFilterNotCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: MainViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Either check being false is enough to let the value through.
        if (!viewModel.userSettings.first().needsOnboarding() || !viewModel.userSettings.first()
                .isOnboardingCompleted()
        ) {
            downstream.emit(value)
        }
    }
}
