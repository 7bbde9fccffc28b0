/*
 * Routes clicks to one of two ScannerResultDialog handlers, chosen by the construction-time index:
 * 0 calls onViewProductClick, and any other value calls onCloseButtonClick.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.view.View;

public final class ScannerResultDialogTapListener implements View.OnClickListener {
  public final int index;
  public final ScannerResultDialog observedObject;

  public ScannerResultDialogTapListener(
      ScannerResultDialog view, int index) {
    this.index = index;
    this.observedObject = view;
  }

  @Override
  public final void onClick(View v) {
    int which = index;
    final ScannerResultDialog scannerResultDialog = observedObject;
    switch (which) {
      case 0: {
        scannerResultDialog.onViewProductClick(v);
        return;
      }
    }
    scannerResultDialog.onCloseButtonClick(v);
  }
}
