package com.raldarel.android.onboarding.ui.onboardingselectstore

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.searchStores(
    query: String,
    viewModel: OnboardingSelectStoreViewModel,
) {
    // The location is read once, when the search starts, so later location changes do not reach
    // this search.
    val searchStores = viewModel.storeRepository.search(
        query = query,
        filters = viewModel.filters,
        quantity = viewModel.pageSize,
        userLocation = viewModel.locationProvider.current(),
        debounce = viewModel.searchDebounce,
    )
    // This suspends until the repository flow completes and forwards one action per result.
    searchStores.collect(ProgressStateMapper(this))
}
