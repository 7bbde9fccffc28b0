// Written by hand in the form the view binding compiler generates for layout/dialog_product_info.xml.
package com.raldarel.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/**
 * Binds the product info dialog: close button, title, description and the OK button. All four
 * views must be present for bind to succeed.
 */
public final class DialogProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView productInfoTitleLabel;

  @NonNull
  public final TextView productInfoDescription;

  /**
   * Typed as MaterialButton, so the view found at this id must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton productInfoOkAction;

  private DialogProductInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn, @NonNull TextView productInfoTitleLabel, @NonNull TextView productInfoDescription, @NonNull MaterialButton productInfoOkAction) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.productInfoTitleLabel = productInfoTitleLabel;
    this.productInfoDescription = productInfoDescription;
    this.productInfoOkAction = productInfoOkAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means the root's layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives layout params of parent's kind without adding the root.
    // addView then adds it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and stop at the first missing view. If only
    // productInfoDescription and productInfoOkAction are absent, the error names
    // productInfoDescription.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.productInfoTitleLabel;
      TextView productInfoTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (productInfoTitleLabel == null) {
        break missingId;
      }

      id = R.id.productInfoDescription;
      TextView productInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (productInfoDescription == null) {
        break missingId;
      }

      id = R.id.productInfoOkAction;
      MaterialButton productInfoOkAction = ViewBindings.findChildViewById(rootView, id);
      if (productInfoOkAction == null) {
        break missingId;
      }

      // All four views were found. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new DialogProductInfoBinding((LinearLayout) rootView, closeBtn, productInfoTitleLabel, productInfoDescription, productInfoOkAction);
    }
    // id still holds the missing view's id from inside the block, and getResourceName gives it as
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
