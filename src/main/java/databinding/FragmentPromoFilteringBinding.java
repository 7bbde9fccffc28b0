// Written by hand in the form the view binding compiler generates for layout/fragment_promo_filtering.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Gives typed access to the back button, list and two action buttons of the promo filtering
 * layout; instances are made only by bind, which both inflate methods call once the layout is
 * inflated.
 */
public final class FragmentPromoFilteringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView rvPromoFiltering;

  @NonNull
  public final Button btnClean;

  @NonNull
  public final Button btnApply;

  /**
   * Reachable only from bind, which passes views already checked non-null.
   */
  private FragmentPromoFilteringBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack, @NonNull RecyclerView rvPromoFiltering, @NonNull Button btnClean, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rvPromoFiltering = rvPromoFiltering;
    this.btnClean = btnClean;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoFilteringBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added below by hand, so bind always receives the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_promo_filtering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoFilteringBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for any missing view, with id holding the value set by the
    // last step reached; when all four views are found, the return inside the block skips the
    // throw.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rvPromoFiltering;
      RecyclerView rvPromoFiltering = rootView.findViewById(id);
      if (rvPromoFiltering == null) {
        break missingId;
      }

      id = R.id.btnClean;
      Button btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing view is reported before a root of the wrong
      // type.
      return new FragmentPromoFilteringBinding((LinearLayout) rootView, ibBack, rvPromoFiltering, btnClean, btnApply);
    }
    // Converts the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
