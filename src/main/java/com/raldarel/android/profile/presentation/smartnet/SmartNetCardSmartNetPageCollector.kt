/*
 * Maps each upstream emission, whatever its value, to a WebView event for a fixed page URL and
 * forwards it to the wrapped collector.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal class SmartNetCardSmartNetPageCollector<T>(
    private val collector: FlowCollector<ApiService>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is built on each emission but is constant.
        val url =
            "https://www.store.example/smart_net?mobile=1"
        collector.emit(
            ApiService.ComparisonAttributeGroupViewHolder(
                value = SmartNetCardNavEvent.WebView(url)
            )
        )
    }
}
