package com.raldarel.android.checkout.delivery.ui.options

import model.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a list of [Address] to its primary entry (`firstOrNull(isDefault) ?: lastOrNull()`)
 * and forwards it downstream.
 */
internal class PrimaryAddressCollector(
    private val downstream: FlowCollector<Address?>,
) : FlowCollector<List<Address>> {
    override suspend fun emit(value: List<Address>) {
        // Falls back to the last address when none is primary; an empty list gives null (so a member
        // without a courier address gets the contact form, not an error).
        downstream.emit(value.firstOrNull { it.isDefault } ?: value.lastOrNull())
    }
}
