/*
 * Turns each emitted wishlist list into the total quantity of its items and forwards that number
 * downstream.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import wishlist.WishlistItem

class WishlistCountMapper<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This sums quantities, not entries: items with quantities 2 and 3 emit 5, and an empty
        // list emits 0.
        var count = 0
        (value as List<WishlistItem>).forEach {
            count += it.quantity
        }
        downstream.emit(count)
    }
}
