/*
 * Maps every login click to an effect result that opens login, one result per click.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object LoginClicksFlow {
    fun mapLoginClicks(clicks: Flow<Unit>): Flow<DashboardResult> =
        clicks.map {
            DashboardResult.Effect(DashboardEffect.OpenLogin)
        }
}
