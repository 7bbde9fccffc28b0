package com.raldarel.android.onboarding.ui.onboardingselectstore

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.searchStores(
    query: String,
    viewModel: OnboardingSelectStoreViewModel,
) {
    // The nearest pick-up point is looked up when the search starts and again on each my-location
    // click.
    val searchStores = viewModel.storeRepository.pickUpPointsFlow(
        searchText = query,
        pickUpPointClicks = viewModel.pickUpPointClicks,
        myLocationClicks = viewModel.myLocationClicks,
        nearestPickUpPointFlow = viewModel.nearestPickUpPoint(),
        selectedStoreId = viewModel.selectedStoreId,
    )
    // This suspends until the repository flow completes and forwards one action per result.
    searchStores.collect(ProgressStateMapper(this))
}
