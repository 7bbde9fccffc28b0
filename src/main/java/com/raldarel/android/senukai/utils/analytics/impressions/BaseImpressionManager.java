/*
 * Adds a way to get the products behind counted impressions to the scroll and visibility queries
 * of ImpressionCollector.
 */
package com.raldarel.android.senukai.utils.analytics.impressions;

import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

public interface BaseImpressionManager extends ImpressionCollector {

    public abstract List<Product> getImpressionProducts();
}
