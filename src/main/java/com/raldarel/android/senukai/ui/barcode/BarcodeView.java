/*
 * View contract through which the restored view state hands the barcode back to the screen.
 */
package com.raldarel.android.senukai.ui.barcode;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;

public interface BarcodeView extends BaseMvpView
{
    void setBarcode(Barcode barcode);
}
