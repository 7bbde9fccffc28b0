// Written by hand in the form the view binding compiler generates for layout/scan_barcode_toolbar.xml (a merge layout).
package com.raldarel.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/**
 * Binding for a merge layout, which has no root view of its own. rootView is therefore the parent
 * that the children were merged into.
 */
public final class ScanBarcodeToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  private ScanBarcodeToolbarBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanBarcodeToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent, so the children are attached to it
    // directly and the binding is made on that parent.
    inflater.inflate(R.layout.scan_barcode_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ScanBarcodeToolbarBinding bind(@NonNull View rootView) {
    Button actionButton = rootView.findViewById(R.id.actionButton);
    CheckBox checkBox = rootView.findViewById(R.id.checkBox);
    // Both lookups run before the check. If both views are missing, the message names
    // actionButton, because it is tested first.
    if (actionButton == null || checkBox == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(actionButton == null ? R.id.actionButton : R.id.checkBox)));
    }
    return new ScanBarcodeToolbarBinding(rootView, actionButton, checkBox);
  }
}
