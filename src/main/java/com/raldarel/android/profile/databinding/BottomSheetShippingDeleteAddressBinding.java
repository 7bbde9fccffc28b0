// Written by hand in the form the view binding compiler generates for layout/bottom_sheet_shipping_delete_address.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the progress bar and the delete and cancel buttons of the address-delete bottom sheet.
 * Instances come only from bind, after all three lookups succeed. Unlike its sibling bindings, it
 * has no single-argument inflate, so callers always pass a parent argument and an attach flag.
 */
public final class BottomSheetShippingDeleteAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final Button cancelBtn;

  private BottomSheetShippingDeleteAddressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull Button deleteBtn, @NonNull Button cancelBtn) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.deleteBtn = deleteBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShippingDeleteAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it.
    // The root is then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_shipping_delete_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShippingDeleteAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progressBar, deleteBtn, cancelBtn. The first null breaks out with
    // id still set to that view, and that id's resource name becomes the exception message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the two Button fields are
      // distinguished only by argument position.
      return new BottomSheetShippingDeleteAddressBinding((LinearLayout) rootView, progressBar, deleteBtn, cancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
