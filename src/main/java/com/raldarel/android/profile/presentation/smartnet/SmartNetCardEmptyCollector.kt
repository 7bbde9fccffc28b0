/*
 * Ignores each upstream value and forwards a UserData navigation event to the wrapped collector.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal class SmartNetCardEmptyCollector<T>(
    private val collector: FlowCollector<ApiService>
) : FlowCollector<T> {
    /**
     * The reducer stores this as a consumable navigation event.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            ApiService.ComparisonAttributeGroupViewHolder(
                value = SmartNetCardNavEvent.UserData
            )
        )
    }
}
