/*
 * Reduces a map of warranty options to their total price and passes that total downstream. The map
 * keys are never read.
 */
package com.raldarel.android.product.ui.product

import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import productdata.WarrantyOption

class ServicesPriceFlowCollector(private val downstream: FlowCollector<BigDecimal>) : FlowCollector<Map<Int, WarrantyOption>> {
    // Emits the sum of the prices of all selected options.
    override suspend fun emit(value: Map<Int, WarrantyOption>) {
        // Starting at zero means an empty map emits zero. Prices 10.50 and 4.25 give 14.75.
        var ret = BigDecimal.valueOf(0L)

        for (option in value.values) {
            ret = ret.add(option.price)
        }

        downstream.emit(ret)
    }
}
