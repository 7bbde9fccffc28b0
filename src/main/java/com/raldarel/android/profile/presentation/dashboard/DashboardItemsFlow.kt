/*
 * Builds the dashboard data stream: a loading result comes first, each repository update becomes a
 * mapped result, and any upstream exception becomes a logged failure result.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal object DashboardItemsFlow {
    fun items(viewModel: ProfileDashboardViewModel) =
        viewModel.dashboardRepository.observe()
            .map(DashboardItemMapper::toResult)
            .onStart { emit(DashboardItemFlowLoading.loading()) }
            .catch {
                // After catch emits the failure the flow completes, so no further repository
                // updates arrive on this collection.
                emit(DashboardItemFlowError.failure(viewModel, it))
            }
}
