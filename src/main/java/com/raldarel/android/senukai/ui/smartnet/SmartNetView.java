/*
 * Contract the SmartNet presenter drives: it stores and returns the card's presentation model and
 * opens the barcode or browser screen on request.
 */
package com.raldarel.android.senukai.ui.smartnet;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;

interface SmartNetView extends BaseMvpView {

    void setSmartNetPresentationModel(SmartNetPresentationModel presentationModel);

    SmartNetPresentationModel getSmartNetPresentationModel();

    void openBarcodeScreen(Barcode barcode);

    void openUrlInBrowser(String uri);
}
