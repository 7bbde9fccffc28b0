// Written by hand in the form the view binding compiler generates for layout/fragment_onboarding_select_store.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.core.views.ProgressButtonContained;
import com.raldarel.android.core.views.searchstore.SearchStoreView;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the store selection layout's root LinearLayout with its progress bar, list, save button
 * and store search view, all of them required.
 */
public final class FragmentOnboardingSelectStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressButtonContained saveButton;

  @NonNull
  public final SearchStoreView searchStoreView;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private FragmentOnboardingSelectStoreBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ProgressButtonContained saveButton, @NonNull SearchStoreView searchStoreView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.searchStoreView = searchStoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSelectStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSelectStoreBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run progressBar, recyclerView, saveButton, searchStoreView, and id holds
    // whichever is being searched. A break therefore reports the first missing one, for example
    // R.id.saveButton if only it is absent.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ProgressButtonContained saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.searchStoreView;
      SearchStoreView searchStoreView = rootView.findViewById(id);
      if (searchStoreView == null) {
        break missingId;
      }

      // Built only once all four views exist; the cast throws ClassCastException when the root is
      // not a LinearLayout.
      return new FragmentOnboardingSelectStoreBinding((LinearLayout) rootView, progressBar, recyclerView, saveButton, searchStoreView);
    }
    // Resolves the failing id to its resource name, so the message shows the entry instead of an
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
