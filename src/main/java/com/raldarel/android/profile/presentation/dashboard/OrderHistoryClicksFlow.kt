/*
 * Maps each order-history click to an effect result that opens order history, one per click.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object OrderHistoryClicksFlow {
    fun mapOrderHistoryClicks(clicks: Flow<Unit>) =
        clicks.map { DashboardResult.Effect(DashboardEffect.OpenOrderHistory) }
}
