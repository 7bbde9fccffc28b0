// Written by hand in the form the view binding compiler generates for layout/bottom_sheet_filter.xml.
package com.raldarel.android.categoriespage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the bottom_sheet_filter layout's root LinearLayout and its five named views, found once by
 * bind so that callers reach them as fields.
 */
public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView filtersRv;

  @NonNull
  public final MaterialButton btnClean;

  @NonNull
  public final MaterialButton btnApply;

  /**
   * Private: instances come only from bind, after each of the five lookups has found its view.
   */
  private BottomSheetFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ProgressBar progressBar, @NonNull RecyclerView filtersRv, @NonNull MaterialButton btnClean, @NonNull MaterialButton btnApply) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.filtersRv = filtersRv;
    this.btnClean = btnClean;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against one and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's root itself. With
    // attachToParent true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; the return is reached only when all five views
    // were found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.filtersRv;
      RecyclerView filtersRv = rootView.findViewById(id);
      if (filtersRv == null) {
        break missingId;
      }

      id = R.id.btnClean;
      MaterialButton btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomSheetFilterBinding((LinearLayout) rootView, ivClose, progressBar, filtersRv, btnClean, btnApply);
    }
    // getResourceName resolves the id to its full resource name, in the form package:type/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
