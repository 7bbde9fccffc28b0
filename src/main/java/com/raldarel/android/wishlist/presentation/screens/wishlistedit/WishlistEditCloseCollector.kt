package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps close requests to a close event and emits it to the parent collector.
 *
 * @property downstream downstream collector
 */
class WishlistEditCloseCollector(
    private val downstream: FlowCollector<WishlistEditState>
) : FlowCollector<Unit> {
    /**
     * The Unit carries no data; each close request becomes exactly one Close event.
     */
    override suspend fun emit(value: Unit) {
        downstream.emit(WishlistEditState.Event(WishlistEditAction.Close))
    }
}
