/*
 * Turns each Unit signal from upstream into the NewsletterToggled event and emits it downstream
 * wrapped in ApiService.Event.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ComparisonHeaderGroupDelegateAdapter.NewsletterToggled
import kotlinx.coroutines.flow.FlowCollector

class CartViewModelMap8Collector<T>(
    private val downstream: FlowCollector<ApiService.Event>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast rejects non-Unit values, and no payload is read.
        value as Unit
        downstream.emit(ApiService.Event(NewsletterToggled))
    }
}
