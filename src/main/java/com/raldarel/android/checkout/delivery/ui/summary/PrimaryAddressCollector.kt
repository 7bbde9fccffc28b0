package com.raldarel.android.checkout.delivery.ui.summary

import model.Address
import kotlinx.coroutines.flow.FlowCollector

class PrimaryAddressCollector<T> constructor(
    private val downstream: FlowCollector<Address>
) : FlowCollector<List<Address>> {

    /**
     * Emits exactly one address per list. An empty list throws NoSuchElementException from last()
     * instead.
     */
    override suspend fun emit(value: List<Address>) {
        // Prefer the primary address, otherwise fall back to the last one
        downstream.emit(value.firstOrNull { it.isDefault } ?: value.last())
    }
}
