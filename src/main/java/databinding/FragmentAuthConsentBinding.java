// Written by hand in the form the view binding compiler generates for layout/fragment_auth_consent.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.raldarel.android.core.views.ProgressButtonContained;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout and five required children of the consent layout; the private
 * constructor leaves bind as the only way to build one.
 */
public final class FragmentAuthConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButtonContained buttonContinue;

  @NonNull
  public final CheckBox offersCheckBox;

  @NonNull
  public final CheckBox smartNetCheckBox;

  @NonNull
  public final TextView title2;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAuthConsentBinding(@NonNull LinearLayout rootView, @NonNull ProgressButtonContained buttonContinue, @NonNull CheckBox offersCheckBox, @NonNull CheckBox smartNetCheckBox, @NonNull TextView title2, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.offersCheckBox = offersCheckBox;
    this.smartNetCheckBox = smartNetCheckBox;
    this.title2 = title2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout passed through bind, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView is done explicitly; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthConsentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: buttonContinue, offersCheckBox, smartNetCheckBox, title2,
    // toolbar. The first null breaks out with id still set to that view, so only it is reported
    // even if later ones are missing too.
    missingId: {
      id = R.id.buttonContinue;
      ProgressButtonContained buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.offersCheckBox;
      CheckBox offersCheckBox = rootView.findViewById(id);
      if (offersCheckBox == null) {
        break missingId;
      }

      id = R.id.smartNetCheckBox;
      CheckBox smartNetCheckBox = rootView.findViewById(id);
      if (smartNetCheckBox == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentAuthConsentBinding((LinearLayout) rootView, buttonContinue, offersCheckBox, smartNetCheckBox, title2, toolbar);
    }
    // Turns the int id into its resource name for the message, so a missing smartNetCheckBox is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
