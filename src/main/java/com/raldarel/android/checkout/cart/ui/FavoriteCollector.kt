/*
 * Reduces each favorite change to ItemStateChanged, the same event ExpandStateServiceCollector
 * emits.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class FavoriteCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.downstream.emit(ApiService.ItemStateChanged)
    }
}
