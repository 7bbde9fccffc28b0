// Written by hand in the form the view binding compiler generates for layout/fragment_log_in.xml.
package com.raldarel.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.core.views.ProgressButtonContained;
import com.raldarel.android.core.views.ProgressButtonOutlined;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the login layout's nine views, bound from fragment_log_in. bind looks them up in the same
 * order as the constructor's parameters. The first one not found stops the lookups, so only that
 * id is reported even when several are missing.
 */
public final class FragmentLogInBinding implements ViewBinding {
  /**
   * A ScrollView holds at most one direct child, so every bound view lies deeper in the tree;
   * findViewById still reaches them because it searches all descendants.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The e-mail button is a ProgressButtonContained while the three others are
   * ProgressButtonOutlined; if a layout change swaps these classes, the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressButtonContained buttonLogInEmail;

  @NonNull
  public final ProgressButtonOutlined buttonLogInFacebook;

  @NonNull
  public final ProgressButtonOutlined buttonLogInGoogle;

  @NonNull
  public final ProgressButtonOutlined buttonLogInGuest;

  /**
   * The two edit texts and the two TextInputLayouts are separate views with their own ids, so bind
   * finds and checks each one on its own.
   */
  @NonNull
  public final TextInputEditText editTextLogInEmail;

  @NonNull
  public final TextInputEditText editTextLogInPassword;

  @NonNull
  public final TextInputLayout textInputLogInEmail;

  @NonNull
  public final TextInputLayout textInputLogInPassword;

  @NonNull
  public final TextView textViewLogInForgotPassword;

  /**
   * Arguments are positional and several share a type, such as three ProgressButtonOutlined and
   * two of each text input class. Swapping two of them in the call in bind still compiles, so the
   * order there must follow this list.
   */
  private FragmentLogInBinding(@NonNull ScrollView rootView, @NonNull ProgressButtonContained buttonLogInEmail, @NonNull ProgressButtonOutlined buttonLogInFacebook, @NonNull ProgressButtonOutlined buttonLogInGoogle, @NonNull ProgressButtonOutlined buttonLogInGuest, @NonNull TextInputEditText editTextLogInEmail, @NonNull TextInputEditText editTextLogInPassword, @NonNull TextInputLayout textInputLogInEmail, @NonNull TextInputLayout textInputLogInPassword, @NonNull TextView textViewLogInForgotPassword) {
    this.rootView = rootView;
    this.buttonLogInEmail = buttonLogInEmail;
    this.buttonLogInFacebook = buttonLogInFacebook;
    this.buttonLogInGoogle = buttonLogInGoogle;
    this.buttonLogInGuest = buttonLogInGuest;
    this.editTextLogInEmail = editTextLogInEmail;
    this.editTextLogInPassword = editTextLogInPassword;
    this.textInputLogInEmail = textInputLogInEmail;
    this.textInputLogInPassword = textInputLogInPassword;
    this.textViewLogInForgotPassword = textViewLogInForgotPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so its
    // layout_ attributes are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogInBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_log_in, parent, false);
    // Added by hand after inflating unattached, so the method returns the layout's root rather
    // than parent in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogInBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.buttonLogInEmail;
      ProgressButtonContained buttonLogInEmail = rootView.findViewById(id);
      if (buttonLogInEmail == null) {
        break missingId;
      }

      id = R.id.buttonLogInFacebook;
      ProgressButtonOutlined buttonLogInFacebook = rootView.findViewById(id);
      if (buttonLogInFacebook == null) {
        break missingId;
      }

      id = R.id.buttonLogInGoogle;
      ProgressButtonOutlined buttonLogInGoogle = rootView.findViewById(id);
      if (buttonLogInGoogle == null) {
        break missingId;
      }

      id = R.id.buttonLogInGuest;
      ProgressButtonOutlined buttonLogInGuest = rootView.findViewById(id);
      if (buttonLogInGuest == null) {
        break missingId;
      }

      id = R.id.editTextLogInEmail;
      TextInputEditText editTextLogInEmail = rootView.findViewById(id);
      if (editTextLogInEmail == null) {
        break missingId;
      }

      id = R.id.editTextLogInPassword;
      TextInputEditText editTextLogInPassword = rootView.findViewById(id);
      if (editTextLogInPassword == null) {
        break missingId;
      }

      id = R.id.textInputLogInEmail;
      TextInputLayout textInputLogInEmail = rootView.findViewById(id);
      if (textInputLogInEmail == null) {
        break missingId;
      }

      id = R.id.textInputLogInPassword;
      TextInputLayout textInputLogInPassword = rootView.findViewById(id);
      if (textInputLogInPassword == null) {
        break missingId;
      }

      id = R.id.textViewLogInForgotPassword;
      TextView textViewLogInForgotPassword = rootView.findViewById(id);
      if (textViewLogInForgotPassword == null) {
        break missingId;
      }

      return new FragmentLogInBinding((ScrollView) rootView, buttonLogInEmail, buttonLogInFacebook, buttonLogInGoogle, buttonLogInGuest, editTextLogInEmail, editTextLogInPassword, textInputLogInEmail, textInputLogInPassword, textViewLogInForgotPassword);
    }
    // Example: with textInputLogInPassword absent, the seven lookups before it succeed and the
    // eighth breaks out. The message ends with that view's resource name, and
    // textViewLogInForgotPassword is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
