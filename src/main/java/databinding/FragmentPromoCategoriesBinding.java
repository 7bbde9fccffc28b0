// Written by hand in the form the view binding compiler generates for layout/fragment_promo_categories.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the four child views of the promo categories layout as fields, so callers reach them
 * without further lookups; both inflate methods end in bind, which is the only place an instance
 * is built.
 */
public final class FragmentPromoCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibFragPromoBack;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPromo;

  private FragmentPromoCategoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibFragPromoBack, @NonNull Button btnFilter, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPromo) {
    this.rootView = rootView;
    this.ibFragPromoBack = ibFragPromoBack;
    this.btnFilter = btnFilter;
    this.progressBar = progressBar;
    this.rvPromo = rvPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater gives the root no layout parameters from a container, and
    // the root stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; a non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_promo_categories, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so leaving this block leaves id on the
    // first missing view in lookup order; if btnFilter is absent, the error names it, and
    // progressBar and rvPromo are never searched.
    missingId: {
      id = R.id.ibFragPromoBack;
      // findViewById also tests rootView itself, not only the views below it.
      ImageButton ibFragPromoBack = rootView.findViewById(id);
      if (ibFragPromoBack == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      Button btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPromo;
      RecyclerView rvPromo = rootView.findViewById(id);
      if (rvPromo == null) {
        break missingId;
      }

      return new FragmentPromoCategoriesBinding((LinearLayout) rootView, ibFragPromoBack, btnFilter, progressBar, rvPromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
