package com.raldarel.android.checkout.delivery.ui.options

import address.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a list of [Address] to its primary entry (`firstOrNull(isPrimary) ?: last()`)
 * and forwards it downstream.
 */
private class PrimaryAddressCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<List<Address>> {
    override suspend fun emit(value: List<Address>) {
        // Falls back to the last address when none is primary; an empty list throws
        // NoSuchElementException.
        downstream.emit(value.firstOrNull { it.isPrimary } ?: value.last())
    }
}
