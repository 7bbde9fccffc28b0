// Written by hand in the form the view binding compiler generates for layout/fragment_change_password_new_password.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the new-password step of the password change screen: a back button, the new and confirm
 * password fields with their layouts, a save button and a progress bar. Every field is set once in
 * the private constructor. That constructor is reached only from bind, after each required lookup
 * succeeds.
 */
public final class FragmentChangePasswordNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not looked up by ID. bind passes the root itself here, so screenCl and getRoot()
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout screenCl;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextInputLayout newPasswordTil;

  /**
   * The typed text lives in this TextInputEditText, while the matching TextInputLayout is the
   * Material container that shows the field's floating hint and error.
   */
  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final TextInputLayout confirmPasswordTil;

  @NonNull
  public final TextInputEditText confirmPasswordEt;

  @NonNull
  public final Button savePasswordBtn;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentChangePasswordNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout screenCl, @NonNull ImageButton backBtn, @NonNull TextInputLayout newPasswordTil, @NonNull TextInputEditText newPasswordEt, @NonNull TextInputLayout confirmPasswordTil, @NonNull TextInputEditText confirmPasswordEt, @NonNull Button savePasswordBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.screenCl = screenCl;
    this.backBtn = backBtn;
    this.newPasswordTil = newPasswordTil;
    this.newPasswordEt = newPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
    this.confirmPasswordEt = confirmPasswordEt;
    this.savePasswordBtn = savePasswordBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form delegates with a null parent and no attach, so at this point the
    // root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordNewPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching. Attaching then goes through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order: backBtn, newPasswordTil, newPasswordEt,
    // confirmPasswordTil, confirmPasswordEt, savePasswordBtn, progressBar. id is updated before
    // each one. So a layout lacking both confirmPasswordEt and savePasswordBtn fails naming
    // confirmPasswordEt only.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.newPasswordTil;
      TextInputLayout newPasswordTil = rootView.findViewById(id);
      if (newPasswordTil == null) {
        break missingId;
      }

      id = R.id.newPasswordEt;
      TextInputEditText newPasswordEt = rootView.findViewById(id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTil;
      TextInputLayout confirmPasswordTil = rootView.findViewById(id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEt;
      TextInputEditText confirmPasswordEt = rootView.findViewById(id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.savePasswordBtn;
      Button savePasswordBtn = rootView.findViewById(id);
      if (savePasswordBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and passed twice, once as rootView and once as screenCl.
      return new FragmentChangePasswordNewPasswordBinding((LinearLayout) rootView, (LinearLayout) rootView, backBtn, newPasswordTil, newPasswordEt, confirmPasswordTil, confirmPasswordEt, savePasswordBtn, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
