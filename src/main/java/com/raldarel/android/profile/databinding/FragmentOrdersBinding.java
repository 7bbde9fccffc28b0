// Written by hand in the form the view binding compiler generates for layout/fragment_orders.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Keeps typed references to three views of fragment_orders and to its root; they are looked up
 * once in bind and then read as plain fields.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar ordersTb;

  @NonNull
  public final RecyclerView ordersRv;

  @NonNull
  public final ProgressBar ordersPb;

  /**
   * Private, so every instance comes from bind, after each of the three lookups has returned a
   * view.
   */
  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar ordersTb, @NonNull RecyclerView ordersRv, @NonNull ProgressBar ordersPb) {
    this.rootView = rootView;
    this.ordersTb = ordersTb;
    this.ordersRv = ordersRv;
    this.ordersPb = ordersPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout's own root rather than parent; a
    // non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view not found.
    int id;
    // Any break leaves the block past the return and lands on the throw below.
    missingId: {
      id = R.id.ordersTb;
      MaterialToolbar ordersTb = rootView.findViewById(id);
      if (ordersTb == null) {
        break missingId;
      }

      id = R.id.ordersRv;
      RecyclerView ordersRv = rootView.findViewById(id);
      if (ordersRv == null) {
        break missingId;
      }

      id = R.id.ordersPb;
      ProgressBar ordersPb = rootView.findViewById(id);
      if (ordersPb == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, ordersTb, ordersRv, ordersPb);
    }
    // With ordersRv absent, for example, the message ends with the full resource name of
    // R.id.ordersRv, and ordersPb is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
