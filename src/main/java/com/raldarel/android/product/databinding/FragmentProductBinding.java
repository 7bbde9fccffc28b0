// Written by hand in the form the view binding compiler generates for layout/fragment_product.xml.
package com.raldarel.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.raldarel.android.senukai.R;

/**
 * Binds the product screen: the top bar's back, voice, barcode and menu buttons and its search
 * field, the breadcrumbs, the compare and share buttons, the list and the progress bar. The
 * constructor is private, so instances are built only by bind once all ten views are found.
 */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton productBackBtn;

  /**
   * Typed as TextView, so any TextView subclass found at this id passes the assignment in bind.
   */
  @NonNull
  public final TextView productSearchField;

  @NonNull
  public final ImageButton productVoiceBtn;

  @NonNull
  public final ImageButton productBarcodeBtn;

  @NonNull
  public final ImageButton productMenuBtn;

  /**
   * A ChipGroup. A view of another type at this id throws ClassCastException in bind rather than
   * the missing-view error.
   */
  @NonNull
  public final ChipGroup productBreadcrumbs;

  @NonNull
  public final MaterialButton productCompareBtn;

  @NonNull
  public final MaterialButton productShareBtn;

  /**
   * The screen's main list. productProgress is a separate view of its own, and either can be shown
   * or hidden on its own.
   */
  @NonNull
  public final RecyclerView productRv;

  @NonNull
  public final ProgressBar productProgress;

  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull ImageButton productBackBtn, @NonNull TextView productSearchField, @NonNull ImageButton productVoiceBtn, @NonNull ImageButton productBarcodeBtn, @NonNull ImageButton productMenuBtn, @NonNull ChipGroup productBreadcrumbs, @NonNull MaterialButton productCompareBtn, @NonNull MaterialButton productShareBtn, @NonNull RecyclerView productRv, @NonNull ProgressBar productProgress) {
    this.rootView = rootView;
    this.productBackBtn = productBackBtn;
    this.productSearchField = productSearchField;
    this.productVoiceBtn = productVoiceBtn;
    this.productBarcodeBtn = productBarcodeBtn;
    this.productMenuBtn = productMenuBtn;
    this.productBreadcrumbs = productBreadcrumbs;
    this.productCompareBtn = productCompareBtn;
    this.productShareBtn = productShareBtn;
    this.productRv = productRv;
    this.productProgress = productProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attaching. The root's layout attributes then yield no
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root gets parent's layout params but is not added.
    // attachToParent decides whether addView adds it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each storing its id first, and the first null breaks out. If
    // productRv and productProgress are both absent, id stops at productRv, and productProgress is
    // never searched. findChildViewById looks only below the root, so the root's own id never
    // matches.
    missingId: {
      id = R.id.productBackBtn;
      ImageButton productBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (productBackBtn == null) {
        break missingId;
      }

      id = R.id.productSearchField;
      TextView productSearchField = ViewBindings.findChildViewById(rootView, id);
      if (productSearchField == null) {
        break missingId;
      }

      id = R.id.productVoiceBtn;
      ImageButton productVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (productVoiceBtn == null) {
        break missingId;
      }

      id = R.id.productBarcodeBtn;
      ImageButton productBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (productBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.productMenuBtn;
      ImageButton productMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (productMenuBtn == null) {
        break missingId;
      }

      id = R.id.productBreadcrumbs;
      // findChildViewById assigns to the declared type, so a non-ChipGroup view at this id fails
      // here with ClassCastException.
      ChipGroup productBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (productBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.productCompareBtn;
      MaterialButton productCompareBtn = ViewBindings.findChildViewById(rootView, id);
      if (productCompareBtn == null) {
        break missingId;
      }

      id = R.id.productShareBtn;
      MaterialButton productShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (productShareBtn == null) {
        break missingId;
      }

      id = R.id.productRv;
      RecyclerView productRv = ViewBindings.findChildViewById(rootView, id);
      if (productRv == null) {
        break missingId;
      }

      id = R.id.productProgress;
      ProgressBar productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentProductBinding((LinearLayout) rootView, productBackBtn, productSearchField, productVoiceBtn, productBarcodeBtn, productMenuBtn, productBreadcrumbs, productCompareBtn, productShareBtn, productRv, productProgress);
    }
    // getResourceName gives the missing id's full resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
