/*
 * Adapts CartRepository helpers to two callback shapes: a cursor mapper selected by a type code
 * and an RxJava Action1 that stores a Cart. The type is fixed at construction, so one instance
 * always performs the same mapping.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.cart.Cart;

public final class CartActions implements BaseRepository.Func, rx.functions.Action1 {
    public final int type;
    public final CartRepository repository;

    public CartActions(CartRepository cartRepository, int i) {
        this.type = i;
        this.repository = cartRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        // Type 0 parses variants, 2 reads cart items, and any other code, such as 1, parses
        // products.
        switch (this.type) {
            case 0:
                return CartRepository.parseVariantCursor(this.repository, cursor);
            case 2:
                return CartRepository.readCartItems(this.repository, cursor);
            default:
                return CartRepository.parseProductCursor(this.repository, cursor);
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
