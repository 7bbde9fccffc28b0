// Written by hand in the form the view binding compiler generates for layout/bottomsheet_see_all_store_variant.xml.
package com.raldarel.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.senukai.R;

/**
 * Binds the store variants sheet: its close button and the LinearLayout that holds the stores
 * content. Instances come only from bind.
 */
public final class BottomsheetSeeAllStoreVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout storesContentView;

  private BottomsheetSeeAllStoreVariantBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn, @NonNull LinearLayout storesContentView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.storesContentView = storesContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSeeAllStoreVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated detached and the root's layout
    // attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSeeAllStoreVariantBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to addView. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.bottomsheet_see_all_store_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSeeAllStoreVariantBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it names the missing view that was
    // searched last.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.storesContentView;
      // findChildViewById returns whatever type is assigned to it. A view with this id that is not
      // a LinearLayout fails here with ClassCastException, not with the missing-view error.
      LinearLayout storesContentView = ViewBindings.findChildViewById(rootView, id);
      if (storesContentView == null) {
        break missingId;
      }

      return new BottomsheetSeeAllStoreVariantBinding((LinearLayout) rootView, closeBtn, storesContentView);
    }
    // Builds the message from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
