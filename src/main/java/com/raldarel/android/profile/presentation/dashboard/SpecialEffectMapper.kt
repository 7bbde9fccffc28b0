/*
 * Projects each state to its effect event, dropping any state whose effect is null.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal object SpecialEffectMapper {
    fun mapEffect(states: Flow<DashboardState>) =
        states.mapNotNull {
            it.effect
        }
}
