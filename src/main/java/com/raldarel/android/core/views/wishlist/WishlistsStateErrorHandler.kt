package com.raldarel.android.core.views.wishlist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.handleStateError(
    viewModel: WishlistsBottomSheetViewModel,
    error: Throwable,
) {
    viewModel.errorLogger.logError(error)
    // LoadingStarted only replaces the message in the reducer and leaves the isLoading and isRefreshing
    // flags as they are.
    emit(ComparisonHeaderGroupDelegateAdapter.LoadingStarted(WishlistEvent.ShowError(error.message)))
}
