// Written by hand in the form the view binding compiler generates for layout/fragment_profile_publication.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds fragment_profile_publication's toolbar, list, a TextView and a progress bar, plus the
 * root, each resolved once in bind.
 */
public final class FragmentProfilePublicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar publicationTb;

  @NonNull
  public final RecyclerView publicationRv;

  @NonNull
  public final TextView publicationEmptyBlock;

  @NonNull
  public final ProgressBar publicationPb;

  /**
   * Only bind calls this private constructor, once all four views have been found.
   */
  private FragmentProfilePublicationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar publicationTb, @NonNull RecyclerView publicationRv, @NonNull TextView publicationEmptyBlock, @NonNull ProgressBar publicationPb) {
    this.rootView = rootView;
    this.publicationTb = publicationTb;
    this.publicationRv = publicationRv;
    this.publicationEmptyBlock = publicationEmptyBlock;
    this.publicationPb = publicationPb;
  }

  /**
   * Returns the same ConstraintLayout on every call, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePublicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePublicationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of inflate so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.fragment_profile_publication, parent, false);
    // Attaching is done here by hand and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePublicationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.publicationTb;
      MaterialToolbar publicationTb = rootView.findViewById(id);
      if (publicationTb == null) {
        break missingId;
      }

      id = R.id.publicationRv;
      RecyclerView publicationRv = rootView.findViewById(id);
      if (publicationRv == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another class under this ID would throw
      // ClassCastException at this assignment rather than give null.
      id = R.id.publicationEmptyBlock;
      TextView publicationEmptyBlock = rootView.findViewById(id);
      if (publicationEmptyBlock == null) {
        break missingId;
      }

      id = R.id.publicationPb;
      ProgressBar publicationPb = rootView.findViewById(id);
      if (publicationPb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentProfilePublicationBinding((ConstraintLayout) rootView, publicationTb, publicationRv, publicationEmptyBlock, publicationPb);
    }
    // Only the first missing view is reported: if publicationRv and publicationPb were both
    // absent, the message names publicationRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
