/*
 * Lets one Observer class feed either recommendation list of ProductActivity, picked by the kind
 * given at construction.
 */
package com.raldarel.android.senukai.ui.products;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards list updates to the ProductActivity handler selected by kind.
public final class ProductActivityObserver implements Observer {

    public final ProductActivity activity;
    /**
     * Kind 0 sends the list to the viewed recommendations. Any other value sends it to the bought
     * ones.
     */
    public final int kind;

    public ProductActivityObserver(ProductActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object recommendations) {
        switch (kind) {
            case 0: {
                // The observed value is cast to a raw List, so the LiveData it watches must emit
                // lists.
                activity.updateViewedRecommendations((List) recommendations);
                break;
            }
            default:
                activity.updateBoughtRecommendations((List) recommendations);
                break;
        }
    }
}
