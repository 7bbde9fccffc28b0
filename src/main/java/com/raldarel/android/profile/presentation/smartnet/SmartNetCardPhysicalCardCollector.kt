/*
 * Turns every upstream value into a navigation action that opens a fixed physical-card web page.
 * The action goes to the wrapped ApiService collector.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal class SmartNetCardPhysicalCardCollector<T>(
    private val collector: FlowCollector<ApiService>
) : FlowCollector<T> {
    /**
     * The emitted value is discarded, so each emission yields an identical WebView event.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            ApiService.ComparisonAttributeGroupViewHolder(
                value = SmartNetCardNavEvent.WebView(
                    url = "https://www.store.example/physical_smart_card/new?mobile=1"
                )
            )
        )
    }
}
