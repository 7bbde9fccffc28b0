// Written by hand in the form the view binding compiler generates for layout/bottomsheet_leasing_info.xml.
package com.raldarel.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.senukai.R;

/**
 * Holds the sheet's views once bind has found all of them. The constructor is private, so
 * instances come only from bind or the inflate methods.
 */
public final class BottomsheetLeasingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final WebView leasingContent;

  private BottomsheetLeasingInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn, @NonNull WebView leasingContent) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.leasingContent = leasingContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLeasingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML get no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLeasingInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params of parent's
    // kind, and addView then attaches it by hand. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_leasing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLeasingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // If closeBtn is found and leasingContent is not, the message names leasingContent.
    // findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.leasingContent;
      WebView leasingContent = ViewBindings.findChildViewById(rootView, id);
      if (leasingContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new BottomsheetLeasingInfoBinding((LinearLayout) rootView, closeBtn, leasingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
