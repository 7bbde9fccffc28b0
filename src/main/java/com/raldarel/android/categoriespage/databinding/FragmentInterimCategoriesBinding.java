// Written by hand in the form the view binding compiler generates for layout/fragment_interim_categories.xml.
package com.raldarel.android.categoriespage.databinding;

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
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import searchview.SenukaiSearchView;

/**
 * Holds the fragment_interim_categories layout's root LinearLayout and five views: a back
 * ImageButton, a title TextView, a SenukaiSearchView, a progress bar and the rvCategory list.
 */
public final class FragmentInterimCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibFragCatInsideBack;

  @NonNull
  public final TextView tvTitleScreen;

  @NonNull
  public final SenukaiSearchView searchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategory;

  private FragmentInterimCategoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibFragCatInsideBack,
      @NonNull TextView tvTitleScreen, @NonNull SenukaiSearchView searchView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.ibFragCatInsideBack = ibFragCatInsideBack;
    this.tvTitleScreen = tvTitleScreen;
    this.searchView = searchView;
    this.progressBar = progressBar;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout the binding was made from.
    return rootView;
  }

  @NonNull
  public static FragmentInterimCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterimCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always uses attach false, and the root is added by hand afterward when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interim_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterimCategoriesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a failure can report which view was missing.
    int id;
    missingId: {
      id = R.id.ibFragCatInsideBack;
      ImageButton ibFragCatInsideBack = rootView.findViewById(id);
      if (ibFragCatInsideBack == null) {
        break missingId;
      }

      id = R.id.tvTitleScreen;
      TextView tvTitleScreen = rootView.findViewById(id);
      if (tvTitleScreen == null) {
        break missingId;
      }

      id = R.id.searchView;
      // findViewById is generic, so the found view is taken as the custom SenukaiSearchView. A
      // view of another type under this id would fail with ClassCastException here.
      SenukaiSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, in the order back button, title, search view,
      // progress bar, list. The first view found missing ends the search.
      return new FragmentInterimCategoriesBinding((LinearLayout) rootView, ibFragCatInsideBack, tvTitleScreen,
          searchView, progressBar, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing id by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
