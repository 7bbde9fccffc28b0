/*
 * Presenter for the scanner screen. It listens to dispatcher actions, starts and pauses scanning
 * by sending actions of its own, and forwards results, errors, close requests and flash toggles to
 * the attached view. Every view call is guarded by isViewAttached, so work that arrives while no
 * view is attached is dropped.
 */
package com.raldarel.android.senukai.ui.scanner;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ProductScannerPresenter extends LocationPresenter<ProductScannerView> {

  public ProductScannerPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
    super(analyticsLogger, dispatcher);
  }

  /**
   * Builds the message from two string resources, with the error text as the last argument.
   */
  private synchronized void handleScannerError(String error) {
    if (isViewAttached()) {
      getView().showError(
          ResourceUtils.getString(getContext(), 2131886307,
              ResourceUtils.getString(getContext(), 2131886574), error));
    }
  }

  /**
   * Scanning is paused before the result is shown, even when no view is attached. It resumes only
   * when an "action.scanner.close.product" action arrives. Both handlers are synchronized on the
   * presenter, so a result and an error cannot interleave their view calls.
   */
  private synchronized void handleScannerResponse(ScannerProduct product) {
    stopScanner();
    if (isViewAttached()) {
      getView().dismissError();
      getView().setProduct(product);
    }
  }

  /**
   * Action types not listed here are left to the base class, which sees every action first.
   */
  @Override public void onDispatchAction(Action action) {
    super.onDispatchAction(action);
    switch (action.getType()) {
      case "action.scanner.close":
        close();
        break;
      case "action.scanner.close.product":
        startScanner();
        break;
      case "action.scanner.barcode.error":
        handleScannerError((String) action.getData());
        break;
      case "action.scanner.barcode":
        handleScannerResponse((ScannerProduct) action.getData());
        break;
    }
  }

  private void close() {
    if (isViewAttached()) {
      getView().close();
    }
  }

  public void startScanner() {
    dispatcher.send(Action.create("action.scanner.start"));
  }

  public void stopScanner() {
    dispatcher.send(Action.create("action.scanner.pause"));
  }

  /**
   * Returns true only for the flash item, even when no view is attached, so the activity does not
   * pass that item on to its base class.
   */
  public boolean onMenuItemSelected(int menuItem) {
    if (menuItem == R.id.flash) {
      if (isViewAttached()) {
        getView().toggleFlash();
      }
      return true;
    }
    return false;
  }

  @Nullable @Override public String getScreenName() {
    return "Barcode scanner";
  }

  public void onShortcutLaunch() {
    analyticsLogger.logShortcutLaunch("scan");
  }
}
