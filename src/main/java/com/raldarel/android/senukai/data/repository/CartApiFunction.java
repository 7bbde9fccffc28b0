/*
 * Wraps a MobileAPI request as an RxJava Func1 that receives a Cart and returns the result of the
 * chosen CartRepository helper, reusing the cartId and count captured at construction.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.services.MobileAPI;

public final class CartApiFunction implements rx.functions.Func1 {
    public final int type;
    public final MobileAPI api;
    public final long cartId;
    public final int count;

    public CartApiFunction(MobileAPI mobileAPI, long j, int i, int i2) {
        this.type = i2;
        this.api = mobileAPI;
        this.cartId = j;
        this.count = i;
    }

    @Override
    public final Object call(Object obj) {
        // Type 0 goes to addToCartCall and any other code to updateCartItemQuantityCall, so an
        // unexpected code becomes an update, not an error.
        switch (this.type) {
            case 0:
                return CartRepository.addToCartCall(this.api, this.cartId, this.count, (Cart) obj);
            default:
                return CartRepository.updateCartItemQuantityCall(this.api, this.cartId, this.count, (Cart) obj);
        }
    }
}
