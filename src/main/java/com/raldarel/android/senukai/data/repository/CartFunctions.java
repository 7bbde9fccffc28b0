/*
 * Bundles three CartRepository callbacks in one object: a cursor parser for carts, a call_2 mapper
 * chosen by type, and an Action1 that persists a Cart. Only call_2 reads the type; the cursor and
 * action paths behave the same for every code.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.services.MobileAPI;

import retrofit2.Response;

public final class CartFunctions implements rx.functions.Action1, BaseRepository.Func, lg.g_2 {
    public final int type;
    public final CartRepository repository;

    public CartFunctions(CartRepository cartRepository, int i) {
        this.type = i;
        this.repository = cartRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        return CartRepository.parseCartCursor(this.repository, cursor);
    }

    @Override
    public Object call_2(Object obj) {
        // Type 2 expects a retrofit Response and goes to getCartAfterRemove; any other code
        // expects a MobileAPI, so an input of the wrong class throws ClassCastException.
        switch (this.type) {
            case 2:
                return CartRepository.getCartAfterRemove(this.repository, (Response) obj);
            default:
                return CartRepository.createOrFetchCart(this.repository, (MobileAPI) obj);
        }
    }

    @Override
    public void call(Object obj) {
        switch (this.type) {
            default:
                this.repository.persist((Cart) obj);
                return;
        }
    }
}
