// Written by hand in the form the view binding compiler generates for layout/fragment_account_settings.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root FrameLayout and three required children; instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SenukaiToolbar toolbar;

  @NonNull
  public final RecyclerView settingsRv;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAccountSettingsBinding(@NonNull FrameLayout rootView, @NonNull SenukaiToolbar toolbar, @NonNull RecyclerView settingsRv, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.settingsRv = settingsRv;
    this.progressBar = progressBar;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is inflated standalone and
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is added by hand below; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so breaking out names the first missing view. For
    // example, with toolbar present but settingsRv absent, id still holds R.id.settingsRv.
    missingId: {
      id = R.id.toolbar;
      SenukaiToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.settingsRv;
      RecyclerView settingsRv = rootView.findViewById(id);
      if (settingsRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new FragmentAccountSettingsBinding((FrameLayout) rootView, toolbar, settingsRv, progressBar);
    }
    // getResourceName gives the qualified package:id/entry form, for example ending in
    // id/settingsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
