/*
 * Supplies the loading result that the items flow emits before any repository data arrives.
 */
package com.raldarel.android.profile.presentation.dashboard

internal object DashboardItemFlowLoading {
    fun loading(): DashboardResult = DashboardResult.Loading
}
