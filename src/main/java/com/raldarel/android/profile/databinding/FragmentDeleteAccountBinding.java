// Written by hand in the form the view binding compiler generates for layout/fragment_delete_account.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the delete-account screen: a toolbar, an email field inside its TextInputLayout, a delete
 * button and a progress bar, under a LinearLayout root. The private constructor is reached only
 * from bind, so every field is set and non-null.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SenukaiToolbar toolbar;

  @NonNull
  public final TextInputLayout emailTil;

  /**
   * The text typed here is held by this TextInputEditText. emailTil is the Material container
   * around it that shows the hint and any error.
   */
  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final Button deleteAccountBtn;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull SenukaiToolbar toolbar, @NonNull TextInputLayout emailTil, @NonNull TextInputEditText emailEt, @NonNull Button deleteAccountBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.emailTil = emailTil;
    this.emailEt = emailEt;
    this.deleteAccountBtn = deleteAccountBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order toolbar, emailTil, emailEt, deleteAccountBtn, progressBar, and the
    // first missing one is reported. findViewById searches only rootView and its descendants.
    // Broad ID names such as toolbar or progressBar therefore cannot match views of other screens
    // outside this tree.
    missingId: {
      id = R.id.toolbar;
      SenukaiToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emailTil;
      TextInputLayout emailTil = rootView.findViewById(id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.deleteAccountBtn;
      Button deleteAccountBtn = rootView.findViewById(id);
      if (deleteAccountBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, toolbar, emailTil, emailEt, deleteAccountBtn, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
