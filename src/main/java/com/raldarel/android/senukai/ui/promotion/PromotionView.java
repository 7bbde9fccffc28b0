/*
 * Navigation and paging callbacks that the promotion presenter calls on its screen, on top of the
 * base view contract that receives a PromotionPresentationModel.
 */
package com.raldarel.android.senukai.ui.promotion;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.PromotionPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

public interface PromotionView extends BaseMvpLciView<PromotionPresentationModel> {
    void openProduct(long productId);

    void openPromotion(long promotionId, String promotionName);

    void openCategory(long categoryId, boolean isFirstLevelCategory, String categoryName);

    /**
     * currentPage and nextPage come straight from the loaded ProductList.
     */
    void addProducts(List<Product> products, int currentPage, int nextPage);
}
