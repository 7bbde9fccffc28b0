// Written by hand in the form the view binding compiler generates for layout/layout_promo_disclaimer.xml.
package com.raldarel.android.categoriespage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for a LinearLayout root that holds an icon, a title and a "more" button. bind creates
 * every instance, either directly or through inflate.
 */
public final class LayoutPromoDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPromoDisclaimerIcon;

  @NonNull
  public final TextView tvPromoDisclaimerTitle;

  @NonNull
  public final MaterialButton btnPromoDisclaimerMore;

  /**
   * Private, so an instance exists only after bind has found all three views; the fields are never
   * null.
   */
  private LayoutPromoDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPromoDisclaimerIcon, @NonNull TextView tvPromoDisclaimerTitle, @NonNull MaterialButton btnPromoDisclaimerMore) {
    this.rootView = rootView;
    this.ivPromoDisclaimerIcon = ivPromoDisclaimerIcon;
    this.tvPromoDisclaimerTitle = tvPromoDisclaimerTitle;
    this.btnPromoDisclaimerMore = btnPromoDisclaimerMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromoDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoDisclaimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_promo_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromoDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it is checked, so a break leaves id naming the first view
    // not found. The order is icon, then title, then button.
    missingId: {
      id = R.id.ivPromoDisclaimerIcon;
      ImageView ivPromoDisclaimerIcon = rootView.findViewById(id);
      if (ivPromoDisclaimerIcon == null) {
        break missingId;
      }

      id = R.id.tvPromoDisclaimerTitle;
      TextView tvPromoDisclaimerTitle = rootView.findViewById(id);
      if (tvPromoDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.btnPromoDisclaimerMore;
      MaterialButton btnPromoDisclaimerMore = rootView.findViewById(id);
      if (btnPromoDisclaimerMore == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutPromoDisclaimerBinding((LinearLayout) rootView, ivPromoDisclaimerIcon, tvPromoDisclaimerTitle, btnPromoDisclaimerMore);
    }
    // The entry name of the missing id makes the message name the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
