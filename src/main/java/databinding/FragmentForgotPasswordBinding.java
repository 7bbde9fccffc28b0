// Written by hand in the form the view binding compiler generates for layout/fragment_forgot_password.xml.
package databinding;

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
 * Holds the forgot password layout's root LinearLayout and five required views: an email text
 * field, a TextInputLayout, a progress bar, a toolbar and the reset button.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout enterEmailTil;

  @NonNull
  public final ProgressBar fragmentForgotPasswordPb;

  @NonNull
  public final SenukaiToolbar fragmentForgotPasswordTlb;

  @NonNull
  public final MaterialButton resetPasswordBtn;

  /**
   * Private, so every instance comes from bind after its null checks.
   */
  private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout enterEmailTil, @NonNull ProgressBar fragmentForgotPasswordPb,
      @NonNull SenukaiToolbar fragmentForgotPasswordTlb, @NonNull MaterialButton resetPasswordBtn) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.enterEmailTil = enterEmailTil;
    this.fragmentForgotPasswordPb = fragmentForgotPasswordPb;
    this.fragmentForgotPasswordTlb = fragmentForgotPasswordTlb;
    this.resetPasswordBtn = resetPasswordBtn;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the explicit addView below does the attaching, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: emailEt, enterEmailTil, fragmentForgotPasswordPb,
    // fragmentForgotPasswordTlb, resetPasswordBtn. The first null breaks out with id still holding
    // that view's ID.
    missingId: {
      id = R.id.emailEt;
      TextInputEditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.enterEmailTil;
      TextInputLayout enterEmailTil = rootView.findViewById(id);
      if (enterEmailTil == null) {
        break missingId;
      }

      id = R.id.fragmentForgotPasswordPb;
      ProgressBar fragmentForgotPasswordPb = rootView.findViewById(id);
      if (fragmentForgotPasswordPb == null) {
        break missingId;
      }

      id = R.id.fragmentForgotPasswordTlb;
      SenukaiToolbar fragmentForgotPasswordTlb = rootView.findViewById(id);
      if (fragmentForgotPasswordTlb == null) {
        break missingId;
      }

      id = R.id.resetPasswordBtn;
      MaterialButton resetPasswordBtn = rootView.findViewById(id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, emailEt, enterEmailTil,
          fragmentForgotPasswordPb, fragmentForgotPasswordTlb, resetPasswordBtn);
    }
    // Builds the message from the resource name of the first missing ID. For example, a layout
    // without resetPasswordBtn reports that entry after the other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
