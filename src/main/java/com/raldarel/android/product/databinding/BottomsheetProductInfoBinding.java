// Written by hand in the form the view binding compiler generates for layout/bottomsheet_product_info.xml.
package com.raldarel.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.senukai.R;

/**
 * Binds the product info sheet's close button and its two lists. Every field is final and set only
 * by the private constructor.
 */
public final class BottomsheetProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RecyclerView productInfoTabRv;

  @NonNull
  public final RecyclerView productInfoRv;

  private BottomsheetProductInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn, @NonNull RecyclerView productInfoTabRv, @NonNull RecyclerView productInfoRv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.productInfoTabRv = productInfoTabRv;
    this.productInfoRv = productInfoRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProductInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the root gets parent's layout params without being added.
    // The addView below attaches it only on request, and it throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.bottomsheet_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which name the error reports. With both lists missing, id stops
    // at productInfoTabRv, because productInfoRv is never searched.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.productInfoTabRv;
      RecyclerView productInfoTabRv = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTabRv == null) {
        break missingId;
      }

      id = R.id.productInfoRv;
      RecyclerView productInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (productInfoRv == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new BottomsheetProductInfoBinding((LinearLayout) rootView, closeBtn, productInfoTabRv, productInfoRv);
    }
    // getResourceName turns the id into its package:type/name form. An id unknown to the resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
