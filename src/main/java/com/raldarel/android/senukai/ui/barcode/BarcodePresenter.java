/*
 * Holds the barcode to display in an observable field that the data-bound layout reads;
 * updateBarcode replaces the value, and the binding is notified when it changes.
 */
package com.raldarel.android.senukai.ui.barcode;

import androidx.databinding.ObservableField;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class BarcodePresenter extends BasePresenter<BarcodeView>
{
    public ObservableField<Barcode> barcode = new ObservableField<>();

    public BarcodePresenter(AnalyticsLogger analyticsLogger)
    {
        super(analyticsLogger);
    }

    public void updateBarcode(Barcode barcode)
    {
        this.barcode.set(barcode);
    }
}
