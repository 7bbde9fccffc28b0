// Written by hand in the form the view binding compiler generates for layout/fragment_scan_barcode_not_found.xml.
package com.raldarel.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanToolbarView;
import com.raldarel.android.senukai.R;

/**
 * Holds typed references to the toolbar and the scan-again button of
 * fragment_scan_barcode_not_found, under its LinearLayout root.
 */
public final class FragmentScanBarcodeNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarcodeScanToolbarView barcodeToolbar;

  @NonNull
  public final Button scanAgainBtn;

  private FragmentScanBarcodeNotFoundBinding(@NonNull LinearLayout rootView, @NonNull BarcodeScanToolbarView barcodeToolbar,
      @NonNull Button scanAgainBtn) {
    this.rootView = rootView;
    this.barcodeToolbar = barcodeToolbar;
    this.scanAgainBtn = scanAgainBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarcodeNotFoundBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. The parent is needed, and
    // must be non-null, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan_barcode_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarcodeNotFoundBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. Both children are
    // searched for by id beneath it.
    return new FragmentScanBarcodeNotFoundBinding((LinearLayout) rootView, rootView.findViewById(R.id.barcodeToolbar),
        rootView.findViewById(R.id.scanAgainBtn));
  }
}
