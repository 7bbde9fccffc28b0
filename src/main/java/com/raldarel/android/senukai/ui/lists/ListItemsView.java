/*
 * Callbacks the presenter uses to drive the wish list items screen: opening a product, search or
 * sharing, and showing error or info messages. They extend the base loading and content contract.
 */
package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.ListItemsPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;

public interface ListItemsView extends BaseMvpLciView<ListItemsPresentationModel> {

    void openProduct(Product product);

    void openSearch();

    void openShare();

    void showError(String message);

    void showInfo(String message);

}
