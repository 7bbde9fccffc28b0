/*
 * Maps each register click to an effect result that opens registration, one result per click.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object RegisterClicksFlow {
    fun mapRegisterClicks(clicks: Flow<Unit>) =
        clicks.map {
            DashboardResult.Effect(DashboardEffect.OpenRegister)
        }
}
