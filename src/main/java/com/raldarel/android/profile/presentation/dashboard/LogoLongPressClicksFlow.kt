/*
 * Turns each logo long press into an effect carrying the environment name. The name is read inside
 * map, so it reflects the environment at the moment of each press.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object LogoLongPressClicksFlow {
    fun mapLogoLongPressClicks(clicks: Flow<Unit>, viewModel: ProfileDashboardViewModel) =
        clicks.map {
            DashboardResult.Effect(
                DashboardEffect.LogoLongPress(
                    viewModel.environment.current().name
                )
            )
        }
}
