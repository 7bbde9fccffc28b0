/*
 * Screen contract that ProductScannerPresenter calls and ProductScannerActivity implements, adding
 * scanner actions to LocationView.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.raldarel.android.senukai.base.location.LocationView;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;

public interface ProductScannerView extends LocationView {

  void close();

  void setProduct(ScannerProduct product);

  void showError(String error);

  void dismissError();

  void toggleFlash();
}
