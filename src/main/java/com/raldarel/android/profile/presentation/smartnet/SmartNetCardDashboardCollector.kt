/*
 * Maps every upstream emission, whatever its value, to a WebView navigation event for a fixed
 * dashboard URL and forwards it downstream.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal class SmartNetCardDashboardCollector<T>(
    private val collector: FlowCollector<ApiService>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The URL is rebuilt on each emission but never changes.
        val url = "https://www.store.example/smart_net/dashboard?mobile=1"
        collector.emit(
            ApiService.ComparisonAttributeGroupViewHolder(
                value = SmartNetCardNavEvent.WebView(url)
            )
        )
    }
}
