package com.raldarel.android.search.presentation.screens.search.barcode

import kotlinx.coroutines.flow.FlowCollector

// Passes on every value except the empty string
class BarcodeScanFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Only a value equal to the empty string is dropped; non-string values always pass.
     */
    override suspend fun emit(value: T) {
        if (value != "")
            downstream.emit(value)
    }
}
