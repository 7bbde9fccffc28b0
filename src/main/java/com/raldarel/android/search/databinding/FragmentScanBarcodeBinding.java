// Written by hand in the form the view binding compiler generates for layout/fragment_scan_barcode.xml.
package com.raldarel.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanToolbarView;
import com.raldarel.android.senukai.R;

/**
 * Holds typed references to the three child views of fragment_scan_barcode and to its FrameLayout
 * root, all found once when bind runs.
 */
public final class FragmentScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final BarcodeScanToolbarView barcodeToolbar;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentScanBarcodeBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
      @NonNull BarcodeScanToolbarView barcodeToolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.barcodeToolbar = barcodeToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. The root is
    // added afterwards only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarcodeBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout, so any other root type throws ClassCastException. Each
    // child is searched for by id beneath that root.
    return new FragmentScanBarcodeBinding((FrameLayout) rootView, rootView.findViewById(R.id.previewView),
        rootView.findViewById(R.id.barcodeToolbar), rootView.findViewById(R.id.progressBar));
  }
}
