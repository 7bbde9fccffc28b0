// Written by hand in the form the view binding compiler generates, for layout/fragment_new_password.xml
// (layout/fragment_reset_password.xml is the old version's password reminder).
package com.raldarel.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the seven views of fragment_new_password; the class name and the layout name differ, and
 * only the layout passed to inflate decides which XML is used. bind checks ids, not the layout
 * they came from, so any tree with all seven ids under a LinearLayout root binds.
 */
public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, which must be a LinearLayout; the cast runs only after all
   * seven lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordTil;

  /**
   * The only ProgressBar here; resetPasswordBtn is a plain MaterialButton, unlike the progress
   * button types bound in the login and sign-up layouts.
   */
  @NonNull
  public final ProgressBar fragmentResetPasswordPb;

  @NonNull
  public final SenukaiToolbar fragmentResetPasswordTlb;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final TextInputLayout newPasswordTil;

  @NonNull
  public final MaterialButton resetPasswordBtn;

  /**
   * Parameters are positional and types repeat: two TextInputEditText and two TextInputLayout. If
   * the new and confirm fields were swapped in the call in bind, the code would still compile and
   * bind each field to the other's view.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText confirmPasswordEt, @NonNull TextInputLayout confirmPasswordTil, @NonNull ProgressBar fragmentResetPasswordPb, @NonNull SenukaiToolbar fragmentResetPasswordTlb, @NonNull TextInputEditText newPasswordEt, @NonNull TextInputLayout newPasswordTil, @NonNull MaterialButton resetPasswordBtn) {
    this.rootView = rootView;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
    this.fragmentResetPasswordPb = fragmentResetPasswordPb;
    this.fragmentResetPasswordTlb = fragmentResetPasswordTlb;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordTil = newPasswordTil;
    this.resetPasswordBtn = resetPasswordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the inflater returns
    // the layout's root and not parent; the attachment follows below.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.confirmPasswordEt;
      TextInputEditText confirmPasswordEt = rootView.findViewById(id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTil;
      TextInputLayout confirmPasswordTil = rootView.findViewById(id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.fragmentResetPasswordPb;
      ProgressBar fragmentResetPasswordPb = rootView.findViewById(id);
      if (fragmentResetPasswordPb == null) {
        break missingId;
      }

      id = R.id.fragmentResetPasswordTlb;
      SenukaiToolbar fragmentResetPasswordTlb = rootView.findViewById(id);
      if (fragmentResetPasswordTlb == null) {
        break missingId;
      }

      id = R.id.newPasswordEt;
      TextInputEditText newPasswordEt = rootView.findViewById(id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.newPasswordTil;
      TextInputLayout newPasswordTil = rootView.findViewById(id);
      if (newPasswordTil == null) {
        break missingId;
      }

      id = R.id.resetPasswordBtn;
      MaterialButton resetPasswordBtn = rootView.findViewById(id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((LinearLayout) rootView, confirmPasswordEt, confirmPasswordTil, fragmentResetPasswordPb, fragmentResetPasswordTlb, newPasswordEt, newPasswordTil, resetPasswordBtn);
    }
    // Example: if newPasswordEt is missing, the first four lookups pass, the fifth breaks, and the
    // exception names newPasswordEt's resource. newPasswordTil and resetPasswordBtn are never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
