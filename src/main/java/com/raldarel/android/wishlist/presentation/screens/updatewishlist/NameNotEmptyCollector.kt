/*
 * Forwards only non-empty names downstream and silently drops empty ones.
 */
package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import kotlinx.coroutines.flow.FlowCollector

internal class NameNotEmptyCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a String at runtime, or this cast throws.
        if ((value as String).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
