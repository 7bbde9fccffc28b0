/*
 * Contract the order details presenter drives: read the current order id, toggle the loading
 * state, take a new presentation model, open payment screens with a request code to be matched in
 * onActivityResult, and download a PDF.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Intent;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.presentation.OrderDetailsPresentationModel;

public interface OrderDetailsView extends BaseMvpView {
    long getOrderId();

    void showDetailsLoading(boolean loading);

    void updateOrder(OrderDetailsPresentationModel presentationModel);

    void openPayment(String url, int requestCode);

    void openExternalPayment(Intent intent, int requestCode);

    void downloadPdfWithCheck(String fileName, String url, String mimeTypes);
}
