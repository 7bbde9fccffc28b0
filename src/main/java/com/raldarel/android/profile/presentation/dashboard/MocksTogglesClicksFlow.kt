/*
 * Maps each mocks-toggles click to its matching effect result, one result per click.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object MocksTogglesClicksFlow {
    fun mapMocksTogglesClicks(clicks: Flow<Unit>) =
        clicks.map { DashboardResult.Effect(DashboardEffect.MocksToggles) }
}
