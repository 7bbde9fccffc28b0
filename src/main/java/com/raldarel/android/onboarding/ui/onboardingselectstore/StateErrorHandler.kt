/*
 * On a failure in the state flow, reports the cause first, then emits it as a message action for
 * the reducer to show.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleStateError(
    cause: Throwable,
    viewModel: OnboardingSelectStoreViewModel,
) {
    viewModel.errorReporter().report(cause)
    emit(
        ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(
            ApiService.NoMessage(cause),
        ),
    )
}
