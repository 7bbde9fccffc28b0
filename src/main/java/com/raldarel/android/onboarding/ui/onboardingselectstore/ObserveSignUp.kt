/*
 * Saves the pick-up point chosen in the list through the store repository, and turns each result
 * it emits into a reducer action for this collector.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.observeSignUp(
    viewModel: OnboardingSelectStoreViewModel,
) {
    // Saves the pick-up point selected in the list.
    val observeSignUp = viewModel.storeRepository.savePickUpPointFlow(
        viewModel.selectedPickUpPointId(),
    )
    observeSignUp.collect(SignUpStateMapper(this))
}
