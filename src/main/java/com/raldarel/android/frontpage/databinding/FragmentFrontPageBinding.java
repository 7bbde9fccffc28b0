// Written by hand in the form the view binding compiler generates for layout/fragment_front_page.xml.
package com.raldarel.android.frontpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import searchview.SenukaiSearchView;

/**
 * Holds typed references to the views of fragment_front_page, each found once by id in bind, so
 * all five children are non-null once an instance exists.
 */
public final class FragmentFrontPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar frontPagePb;

  @NonNull
  public final RecyclerView frontPageRv;

  @NonNull
  public final SwipeRefreshLayout frontPageSwrfl;

  @NonNull
  public final SenukaiSearchView searchView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentFrontPageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ProgressBar frontPagePb, @NonNull RecyclerView frontPageRv,
      @NonNull SwipeRefreshLayout frontPageSwrfl, @NonNull SenukaiSearchView searchView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.frontPagePb = frontPagePb;
    this.frontPageRv = frontPageRv;
    this.frontPageSwrfl = frontPageSwrfl;
    this.searchView = searchView;
  }

  /**
   * Returns the root the binding was built on.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentFrontPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrontPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the root itself; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_front_page, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrontPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing; the block
    // returns only when all five are found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.frontPagePb;
      ProgressBar frontPagePb = rootView.findViewById(id);
      if (frontPagePb == null) {
        break missingId;
      }
      id = R.id.frontPageRv;
      RecyclerView frontPageRv = rootView.findViewById(id);
      if (frontPageRv == null) {
        break missingId;
      }
      id = R.id.frontPageSwrfl;
      SwipeRefreshLayout frontPageSwrfl = rootView.findViewById(id);
      if (frontPageSwrfl == null) {
        break missingId;
      }
      id = R.id.searchView;
      SenukaiSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a CoordinatorLayout.
      return new FragmentFrontPageBinding((CoordinatorLayout) rootView, appbar, frontPagePb, frontPageRv,
          frontPageSwrfl, searchView);
    }
    // Turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
