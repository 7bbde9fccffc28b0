// Written by hand in the form the view binding compiler generates for layout/fragment_profile_stores.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the profile stores layout's root LinearLayout with a toolbar, a StoreTabSwitcher, a search
 * field, a reset-search image, the address list and a progress bar, all required by bind.
 */
public final class FragmentProfileStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar storesTb;

  /**
   * Written with its full package name, as no import for StoreTabSwitcher appears in this file.
   */
  @NonNull
  public final com.raldarel.android.profile.presentation.stores.StoreTabSwitcher storeTabSwitcher;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView ivResetSearch;

  @NonNull
  public final RecyclerView storeAddressRv;

  @NonNull
  public final ProgressBar storesPb;

  /**
   * Private; every instance comes from bind once all six views are found.
   */
  private FragmentProfileStoresBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar storesTb, @NonNull com.raldarel.android.profile.presentation.stores.StoreTabSwitcher storeTabSwitcher, @NonNull EditText searchEt, @NonNull ImageView ivResetSearch, @NonNull RecyclerView storeAddressRv, @NonNull ProgressBar storesPb) {
    this.rootView = rootView;
    this.storesTb = storesTb;
    this.storeTabSwitcher = storeTabSwitcher;
    this.searchEt = searchEt;
    this.ivResetSearch = ivResetSearch;
    this.storeAddressRv = storeAddressRv;
    this.storesPb = storesPb;
  }

  /**
   * Returns the LinearLayout given to bind, narrower than ViewBinding's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here, so callers always pass a parent (or null) and an attach
   * flag.
   */
  @NonNull
  public static FragmentProfileStoresBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profile_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStoresBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the six lookups, storesTb through storesPb, so a break leaves it
    // naming the first view not found. For example, it names R.id.ivResetSearch when the search
    // field exists but the reset image does not.
    missingId: {
      id = R.id.storesTb;
      MaterialToolbar storesTb = rootView.findViewById(id);
      if (storesTb == null) {
        break missingId;
      }

      id = R.id.storeTabSwitcher;
      com.raldarel.android.profile.presentation.stores.StoreTabSwitcher storeTabSwitcher = rootView.findViewById(id);
      if (storeTabSwitcher == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.ivResetSearch;
      ImageView ivResetSearch = rootView.findViewById(id);
      if (ivResetSearch == null) {
        break missingId;
      }

      id = R.id.storeAddressRv;
      RecyclerView storeAddressRv = rootView.findViewById(id);
      if (storeAddressRv == null) {
        break missingId;
      }

      id = R.id.storesPb;
      ProgressBar storesPb = rootView.findViewById(id);
      if (storesPb == null) {
        break missingId;
      }

      // Reached only when all six views are present; throws ClassCastException unless the root is
      // a LinearLayout.
      return new FragmentProfileStoresBinding((LinearLayout) rootView, storesTb, storeTabSwitcher, searchEt, ivResetSearch, storeAddressRv, storesPb);
    }
    // Reports the missing view by resource name, taken from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
