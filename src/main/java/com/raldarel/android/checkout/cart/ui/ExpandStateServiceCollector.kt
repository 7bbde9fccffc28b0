/*
 * Maps every value from the expand-state stream to the single ItemStateChanged event, dropping the
 * value.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector

class ExpandStateServiceCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.downstream.emit(ApiService.ItemStateChanged)
    }
}
