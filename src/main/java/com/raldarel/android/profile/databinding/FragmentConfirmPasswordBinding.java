// Written by hand in the form the view binding compiler generates for layout/fragment_confirm_password.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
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
 * Binds the step that asks for the current password: a toolbar, the current-password field and its
 * layout, a forgot-password text, a continue button and a progress bar. All six views are
 * required, and the object is built only once bind has found every one.
 */
public final class FragmentConfirmPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's result is cast to SenukaiToolbar when it is assigned in bind. A view of another
   * class carrying this ID would therefore fail there with a ClassCastException rather than reach
   * this field.
   */
  @NonNull
  public final SenukaiToolbar changePasswordTlb;

  @NonNull
  public final TextInputLayout currentPasswordTil;

  @NonNull
  public final TextInputEditText currentPasswordEt;

  @NonNull
  public final TextView forgotPasswordTv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ProgressBar confirmPasswordPb;

  private FragmentConfirmPasswordBinding(@NonNull LinearLayout rootView, @NonNull SenukaiToolbar changePasswordTlb, @NonNull TextInputLayout currentPasswordTil, @NonNull TextInputEditText currentPasswordEt, @NonNull TextView forgotPasswordTv, @NonNull Button continueBtn, @NonNull ProgressBar confirmPasswordPb) {
    this.rootView = rootView;
    this.changePasswordTlb = changePasswordTlb;
    this.currentPasswordTil = currentPasswordTil;
    this.currentPasswordEt = currentPasswordEt;
    this.forgotPasswordTv = forgotPasswordTv;
    this.continueBtn = continueBtn;
    this.confirmPasswordPb = confirmPasswordPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true with a null parent ends in
    // a NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_confirm_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order changePasswordTlb, currentPasswordTil, currentPasswordEt,
    // forgotPasswordTv, continueBtn, confirmPasswordPb. The first one missing is the one named in
    // the thrown message.
    missingId: {
      id = R.id.changePasswordTlb;
      SenukaiToolbar changePasswordTlb = rootView.findViewById(id);
      if (changePasswordTlb == null) {
        break missingId;
      }

      id = R.id.currentPasswordTil;
      TextInputLayout currentPasswordTil = rootView.findViewById(id);
      if (currentPasswordTil == null) {
        break missingId;
      }

      id = R.id.currentPasswordEt;
      TextInputEditText currentPasswordEt = rootView.findViewById(id);
      if (currentPasswordEt == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTv;
      TextView forgotPasswordTv = rootView.findViewById(id);
      if (forgotPasswordTv == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.confirmPasswordPb;
      ProgressBar confirmPasswordPb = rootView.findViewById(id);
      if (confirmPasswordPb == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentConfirmPasswordBinding((LinearLayout) rootView, changePasswordTlb, currentPasswordTil, currentPasswordEt, forgotPasswordTv, continueBtn, confirmPasswordPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never
    // holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
