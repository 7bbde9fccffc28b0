// Written by hand in the form the view binding compiler generates for layout/bottom_sheet_order_tracking.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds direct references to the views of the order tracking bottom sheet: a close icon and a
 * RecyclerView under a LinearLayout root. An instance exists only after bind has found both views,
 * so no public field is ever null.
 */
public final class BottomSheetOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView orderTrackingRv;

  private BottomSheetOrderTrackingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView orderTrackingRv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.orderTrackingRv = orderTrackingRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflater applies none of the root's layout_
   * attributes until the view is added somewhere that supplies layout params.
   */
  @NonNull
  public static BottomSheetOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderTrackingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result breaks out of the labelled block with
    // id naming the first missing view. ivClose is checked before orderTrackingRv.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.orderTrackingRv;
      RecyclerView orderTrackingRv = rootView.findViewById(id);
      if (orderTrackingRv == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new BottomSheetOrderTrackingBinding((LinearLayout) rootView, ivClose, orderTrackingRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
