package com.raldarel.android.onboarding.ui.onboardingselectstore

import com.raldarel.android.core.utils.DebounceUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.observeSignUp(
    viewModel: OnboardingSelectStoreViewModel,
) {
    // This uses the same debounce setting as the store search, converted through DebounceUtils.
    val observeSignUp = viewModel.storeRepository.observeStores(
        DebounceUtils.debounceFor(viewModel.searchDebounce),
    )
    observeSignUp.collect(SignUpStateMapper(this))
}
