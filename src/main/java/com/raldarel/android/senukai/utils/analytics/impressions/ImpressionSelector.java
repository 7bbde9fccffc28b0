package com.raldarel.android.senukai.utils.analytics.impressions;

import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;
import java.util.Set;

public interface ImpressionSelector {
    List<Product> getProductsInPositions(Set<Integer> positions);
}
