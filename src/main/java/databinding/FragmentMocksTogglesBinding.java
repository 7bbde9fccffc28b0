// Written by hand in the form the view binding compiler generates for layout/fragment_mocks_toggles.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout and six required views of the mocks and toggles layout: a base URL
 * field, two labels and three buttons.
 */
public final class FragmentMocksTogglesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText baseUrlEt;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final MaterialButton mockOnboardingReset;

  @NonNull
  public final TextView qaLabel;

  @NonNull
  public final MaterialButton resetUrlBtn;

  @NonNull
  public final MaterialButton saveUrlBtn;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentMocksTogglesBinding(@NonNull LinearLayout rootView, @NonNull EditText baseUrlEt, @NonNull TextView infoLabel, @NonNull MaterialButton mockOnboardingReset, @NonNull TextView qaLabel, @NonNull MaterialButton resetUrlBtn, @NonNull MaterialButton saveUrlBtn) {
    this.rootView = rootView;
    this.baseUrlEt = baseUrlEt;
    this.infoLabel = infoLabel;
    this.mockOnboardingReset = mockOnboardingReset;
    this.qaLabel = qaLabel;
    this.resetUrlBtn = resetUrlBtn;
    this.saveUrlBtn = saveUrlBtn;
  }

  /**
   * Covariant return, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMocksTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMocksTogglesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mocks_toggles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMocksTogglesBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id first, and a null breaks straight to the throw below,
    // skipping the rest. With baseUrlEt and infoLabel found but mockOnboardingReset missing, the
    // message names mockOnboardingReset.
    missingId: {
      id = R.id.baseUrlEt;
      EditText baseUrlEt = rootView.findViewById(id);
      if (baseUrlEt == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.mockOnboardingReset;
      MaterialButton mockOnboardingReset = rootView.findViewById(id);
      if (mockOnboardingReset == null) {
        break missingId;
      }

      id = R.id.qaLabel;
      TextView qaLabel = rootView.findViewById(id);
      if (qaLabel == null) {
        break missingId;
      }

      id = R.id.resetUrlBtn;
      MaterialButton resetUrlBtn = rootView.findViewById(id);
      if (resetUrlBtn == null) {
        break missingId;
      }

      id = R.id.saveUrlBtn;
      MaterialButton saveUrlBtn = rootView.findViewById(id);
      if (saveUrlBtn == null) {
        break missingId;
      }

      // Only reached once all six views are found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentMocksTogglesBinding((LinearLayout) rootView, baseUrlEt, infoLabel, mockOnboardingReset, qaLabel, resetUrlBtn, saveUrlBtn);
    }
    // Converts id to its name, in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with that name to form the NullPointerException message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
