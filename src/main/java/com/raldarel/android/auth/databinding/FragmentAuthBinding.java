// Written by hand in the form the view binding compiler generates for layout/fragment_auth.xml.
package com.raldarel.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the three views of layout fragment_auth that bind looks up: a toolbar, a tab layout and a
 * ViewPager2, under a LinearLayout root.
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbarAuth;

  @NonNull
  public final TabLayout tabLayoutAuth;

  @NonNull
  public final ViewPager2 viewPagerAuth;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private FragmentAuthBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbarAuth, @NonNull TabLayout tabLayoutAuth, @NonNull ViewPager2 viewPagerAuth) {
    this.rootView = rootView;
    this.toolbarAuth = toolbarAuth;
    this.tabLayoutAuth = tabLayoutAuth;
    this.viewPagerAuth = viewPagerAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that a requested attach goes through parent.addView
    // below; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so when a lookup fails and the labelled block is left, the
    // error below names that view's resource.
    missingId: {
      id = R.id.toolbarAuth;
      MaterialToolbar toolbarAuth = rootView.findViewById(id);
      if (toolbarAuth == null) {
        break missingId;
      }

      id = R.id.tabLayoutAuth;
      TabLayout tabLayoutAuth = rootView.findViewById(id);
      if (tabLayoutAuth == null) {
        break missingId;
      }

      id = R.id.viewPagerAuth;
      ViewPager2 viewPagerAuth = rootView.findViewById(id);
      if (viewPagerAuth == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentAuthBinding((LinearLayout) rootView, toolbarAuth, tabLayoutAuth, viewPagerAuth);
    }
    // Reached only through break missingId; for example, with no tabLayoutAuth view the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
