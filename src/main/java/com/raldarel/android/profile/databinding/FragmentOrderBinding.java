// Written by hand in the form the view binding compiler generates for layout/fragment_order.xml.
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
 * Binds the order detail screen: a Material toolbar, a RecyclerView for the details and a progress
 * bar, all under a ConstraintLayout root. The constructor is private, and bind calls it only after
 * all three views are found.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar orderDetailTb;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView; it only finds and
   * stores the view.
   */
  @NonNull
  public final RecyclerView orderDetailsRv;

  @NonNull
  public final ProgressBar orderDetailsPb;

  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar orderDetailTb, @NonNull RecyclerView orderDetailsRv, @NonNull ProgressBar orderDetailsPb) {
    this.rootView = rootView;
    this.orderDetailTb = orderDetailTb;
    this.orderDetailsRv = orderDetailsRv;
    this.orderDetailsPb = orderDetailsPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching goes through parent.addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order orderDetailTb, orderDetailsRv, orderDetailsPb. id keeps the ID of
    // the first null lookup for the exception message.
    missingId: {
      id = R.id.orderDetailTb;
      MaterialToolbar orderDetailTb = rootView.findViewById(id);
      if (orderDetailTb == null) {
        break missingId;
      }

      id = R.id.orderDetailsRv;
      RecyclerView orderDetailsRv = rootView.findViewById(id);
      if (orderDetailsRv == null) {
        break missingId;
      }

      id = R.id.orderDetailsPb;
      ProgressBar orderDetailsPb = rootView.findViewById(id);
      if (orderDetailsPb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentOrderBinding((ConstraintLayout) rootView, orderDetailTb, orderDetailsRv, orderDetailsPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
