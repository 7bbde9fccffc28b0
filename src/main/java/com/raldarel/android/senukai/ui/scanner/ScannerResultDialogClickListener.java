/*
 * Routes clicks on a ScannerResultDialog view to one of two dialog handlers, chosen by the index
 * given at construction: 0 calls onCloseIconClick, and any other value calls onSaveButtonClick.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.view.View;

public final class ScannerResultDialogClickListener implements View.OnClickListener {
  public final int index;
  public final ScannerResultDialog observedObject;

  public ScannerResultDialogClickListener(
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
        scannerResultDialog.onCloseIconClick(v);
        return;
      }
    }
    scannerResultDialog.onSaveButtonClick(v);
  }
}
