/*
 * Turns every upstream value into a navigation action that opens a fixed web page. The action goes
 * to the wrapped ApiService collector, and the value itself is ignored.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector

internal class SmartNetCardBonusOfferCollector<T>(
    private val collector: FlowCollector<ApiService>
) : FlowCollector<T> {
    /**
     * Every emission, including Unit or null, produces the same WebView event, so repeated signals
     * open the page again.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            ApiService.ComparisonAttributeGroupViewHolder(
                value = SmartNetCardNavEvent.WebView(
                    url = "https://www.store.example/kp/smart-net-bonus-pasiulymai/146?mobile=1"
                )
            )
        )
    }
}
