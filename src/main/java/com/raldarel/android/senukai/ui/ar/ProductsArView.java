/*
 * Callback the AR presenter uses to open a product's detail screen by id.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface ProductsArView extends BaseMvpView {
    void openProduct(long productId);
}
