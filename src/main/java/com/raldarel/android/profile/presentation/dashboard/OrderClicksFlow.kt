/*
 * Maps each order click to an order effect by converting the number to Long. Fractions are
 * truncated, so 7.9 becomes 7.
 */
package com.raldarel.android.profile.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal object OrderClicksFlow {
    fun mapOrderClicks(clicks: Flow<Number>) =
        clicks.map {
            DashboardResult.Effect(DashboardEffect.Order(it.toLong()))
        }
}
