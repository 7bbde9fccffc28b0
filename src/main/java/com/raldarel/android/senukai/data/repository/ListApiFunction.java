/*
 * Builds a wish-list item request from a MobileAPI using list and item ids fixed at construction;
 * only static ListRepository helpers are called, so no repository instance is held.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.services.MobileAPI;

public final class ListApiFunction implements rx.functions.Func1 {
    public final int type;
    public final long itemId;
    public final long listId;

    /**
     * The first long is the list id and the second the item id; swapping them at a call site still
     * compiles.
     */
    public ListApiFunction(long j, long j2, int i) {
        this.type = i;
        this.listId = j;
        this.itemId = j2;
    }

    @Override
    public final Object call(Object obj) {
        // Type 0 calls requestMoveItemToCart; any other code falls through to requestDeleteItem.
        switch (this.type) {
            case 0:
                return ListRepository.requestMoveItemToCart(this.listId, this.itemId, (MobileAPI) obj);
            default:
                return ListRepository.requestDeleteItem(this.listId, this.itemId, (MobileAPI) obj);
        }
    }
}
