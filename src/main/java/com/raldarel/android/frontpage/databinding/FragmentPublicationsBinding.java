// Written by hand in the form the view binding compiler generates for layout/fragment_publications.xml.
package com.raldarel.android.frontpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed references to the list and toolbar of fragment_publications, both checked for presence in
 * bind before an instance is made.
 */
public final class FragmentPublicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView publicationsRv;

  @NonNull
  public final MaterialToolbar publicationsTb;

  /**
   * Reached only through bind, which has already found both views.
   */
  private FragmentPublicationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView publicationsRv,
      @NonNull MaterialToolbar publicationsTb) {
    this.rootView = rootView;
    this.publicationsRv = publicationsRv;
    this.publicationsTb = publicationsTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so inflate returns the root; when attachToParent is set, the parent's
    // layout params still apply and addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_publications, parent, false);
    // A null parent with attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicationsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits by break with id set to the first view not found, reaching the
    // exception below.
    missingId: {
      id = R.id.publicationsRv;
      RecyclerView publicationsRv = rootView.findViewById(id);
      if (publicationsRv == null) {
        break missingId;
      }

      id = R.id.publicationsTb;
      MaterialToolbar publicationsTb = rootView.findViewById(id);
      if (publicationsTb == null) {
        break missingId;
      }

      // Casts the root, so the layout's root must be a LinearLayout.
      return new FragmentPublicationsBinding((LinearLayout) rootView, publicationsRv, publicationsTb);
    }
    // Names the missing view by its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
