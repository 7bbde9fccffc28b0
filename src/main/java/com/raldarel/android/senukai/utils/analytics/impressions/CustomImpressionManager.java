/*
 * Reuses the timed counting of ImpressionManager but takes the product list, scroll offset and
 * visible positions from another BaseImpressionManager. The delegate must be set before the timer
 * first runs, because each query calls it directly.
 */
package com.raldarel.android.senukai.utils.analytics.impressions;

import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

public class CustomImpressionManager extends ImpressionManager {

    public BaseImpressionManager delegate;

    public CustomImpressionManager(BaseImpressionManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<Product> getImpressionProducts() {
        return delegate.getImpressionProducts();
    }

    @Override
    public int getMovement() {
        return delegate.getMovement();
    }

    @Override
    public int[] getVisiblePositions() {
        return delegate.getVisiblePositions();
    }
}
