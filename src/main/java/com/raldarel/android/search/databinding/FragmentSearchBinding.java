// Written by hand in the form the view binding compiler generates for layout/fragment_search.xml.
package com.raldarel.android.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import searchview.SenukaiSearchView;

/**
 * Holds typed references to the search field, progress bar and result list of fragment_search,
 * under its LinearLayout root.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SenukaiSearchView searchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearch;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull SenukaiSearchView searchView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.progressBar = progressBar;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added only on request, so a null parent is acceptable when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Always holds the id most recently looked up, so after a break it names exactly the view that
    // was missing.
    int id;
    // A failed lookup breaks out of the labelled block and skips the constructor; only when all
    // three views are found does the method return. Example: if searchView and progressBar are
    // found but rvSearch is not, id holds R.id.rvSearch at the break and the exception names that
    // resource.
    missingId: {
      id = R.id.searchView;
      SenukaiSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, searchView, progressBar, rvSearch);
    }
    // getResourceName gives the full package:type/entry name, which makes the message unambiguous
    // across modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
