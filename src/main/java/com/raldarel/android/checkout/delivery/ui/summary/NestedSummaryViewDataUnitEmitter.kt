/*
 * Emits one Unit, which serves as the start signal for the first summary load.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class NestedSummaryViewDataUnitEmitter : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Unit)
    }
}
