// Written by hand in the form the view binding compiler generates for layout/fragment_promo_sub_categories.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the back button, title text and list of the promo sub-categories layout; bind does every
 * lookup, and the inflate methods only prepare the root it receives.
 */
public final class FragmentPromoSubCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvSubCategories;

  /**
   * Callers cannot construct this directly, which keeps every instance backed by successful
   * lookups.
   */
  private FragmentPromoSubCategoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack, @NonNull TextView tvTitle, @NonNull RecyclerView rvSubCategories) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.rvSubCategories = rvSubCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoSubCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoSubCategoriesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent supply layout parameters while bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_promo_sub_categories, parent, false);
    if (attachToParent) {
      // Without this step the inflated root would not appear in parent; it is skipped when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoSubCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; with ibBack and tvTitle present but rvSubCategories absent, id
    // ends as R.id.rvSubCategories and the exception names that view.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvSubCategories;
      RecyclerView rvSubCategories = rootView.findViewById(id);
      if (rvSubCategories == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentPromoSubCategoriesBinding((LinearLayout) rootView, ibBack, tvTitle, rvSubCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
