/*
 * Forwards LiveData values to ProductsFragment or ProductActivity. With a fragment, kind 0
 * delivers the list-mode flag and 1 delivers filters. The activity constructor fixes kind at 2,
 * which delivers delivery options.
 */
package com.raldarel.android.senukai.ui.products;

import androidx.lifecycle.Observer;

import com.raldarel.android.senukai.data.models.response.filters.Filters;

import java.util.List;

// Forwards observed values to the ProductsFragment or ProductActivity handler selected by kind.
public final class ProductsObserver implements Observer {

    public final Object target;
    public final int kind;

    /**
     * The activity form has no kind argument, so it can only reach the delivery-options branch.
     */
    public ProductsObserver(ProductActivity target) {
        this.target = target;
        this.kind = 2;
    }

    public ProductsObserver(ProductsFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ((ProductsFragment) target).onListSelected((Boolean) value);
                break;
            }
            case 1: {
                ((ProductsFragment) target).updateFilterChips((Filters) value);
                break;
            }
            // A fragment observer built with a kind other than 0 or 1 also lands here and fails
            // the cast to ProductActivity.
            default:
                ((ProductActivity) target).updateDeliveryOptions((List) value);
                break;
        }
    }
}
