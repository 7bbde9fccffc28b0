/*
 * The calls WebPayPresenter makes on its view: load a URL, report a result, close, and openMOQ.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface WebPayView extends BaseMvpView {
    void loadUrl(String paymentUrl);
    void setResult(int result);
    void close();
    void openMOQ(String url);
}
