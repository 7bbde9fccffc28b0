/*
 * Collector adapter that wraps each received value in a SuccessResource and passes it downstream;
 * the cast throws if a value is not a LeasingItem.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import leasingoffer.LeasingItem
import utils.Resource

public class LeasingItemSuccessMapper<T>(
    private val downstream: FlowCollector<Resource<LeasingItem>>
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            Resource.SuccessResource(value as LeasingItem)
        )
    }
}
