/*
 * Builds wish-list work from a Func1 input whose expected class depends on the type, using the
 * repository and wishListId captured at construction.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.services.MobileAPI;

public final class WishListApiFunction implements rx.functions.Func1 {
    public final int type;
    public final ListRepository repository;
    public final long wishListId;

    public WishListApiFunction(ListRepository listRepository, long j, int i) {
        this.type = i;
        this.repository = listRepository;
        this.wishListId = j;
    }

    @Override
    public final Object call(Object obj) {
        // Type 0 expects a MobileAPI and calls requestMoveAllToCart; any other code expects a
        // WishList and returns localWishListAfterRemote, so the input must match the code or the
        // cast fails.
        switch (this.type) {
            case 0:
                return ListRepository.requestMoveAllToCart(this.repository, this.wishListId, (MobileAPI) obj);
            default:
                return ListRepository.localWishListAfterRemote(this.repository, this.wishListId, (WishList) obj);
        }
    }
}
