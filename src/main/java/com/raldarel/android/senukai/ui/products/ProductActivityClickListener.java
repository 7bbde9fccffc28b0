/*
 * Passes photo clicks from the photo pager and clicks on recommended products to the
 * ProductActivity it wraps, so one object can serve as both listeners.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.models.response.products.Product;

public final class ProductActivityClickListener implements PhotoPagerAdapter.PhotoClickListener, RecommendationsAdapter.OnProductClickedListener {

    public final ProductActivity activity;

    public ProductActivityClickListener(ProductActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(int position) {
        activity.handlePhotoClick(position);
    }

    @Override
    public void onProductClicked(Product item) {
        // Every recommended product click goes to the handler for viewed recommendations.
        activity.handleViewedRecommendationClick(item);
    }
}
