/*
 * Routes LiveData updates to one of two screens. The constructor that is called fixes classId and
 * the target, and onChanged casts both the target and the value according to that choice. With the
 * products fragment the value must be a Boolean; with the promo suggestions activity it must be a
 * List, or the cast throws.
 */
package com.raldarel.android.senukai.ui.products;

import androidx.lifecycle.Observer;

import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsActivity;

import java.util.List;

public final class GridAndPromoChipsObserver implements Observer {
    // 0 forwards to the products fragment, 1 to the promo suggestions activity
    public final int classId;
    public final Object target;

    public GridAndPromoChipsObserver(ProductsFragment productsFragment) {
        this.classId = 0;
        this.target = productsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Any classId other than 0 takes the promo branch; only the two constructors set it, so it
        // is always 0 or 1.
        switch (this.classId) {
            case 0:
                ((ProductsFragment) this.target).onGridSelected((Boolean) value);
                return;
            default:
                ((PromoSuggestionsActivity) this.target).updatePromotionChips((List) value);
                return;
        }
    }

    public GridAndPromoChipsObserver(PromoSuggestionsActivity promoSuggestionsActivity) {
        this.classId = 1;
        this.target = promoSuggestionsActivity;
    }
}
