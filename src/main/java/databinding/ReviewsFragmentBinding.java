// Written by hand in the form the view binding compiler generates for layout/reviews_fragment.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.product.ui.reviews.view.ReviewFilterView;
import com.raldarel.android.product.ui.reviews.view.ReviewHeaderView;
import com.raldarel.android.senukai.R;

/**
 * Holds the root LinearLayout of reviews_fragment and its three required children. Instances come
 * only from bind, which first checks that each child exists.
 */
public final class ReviewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReviewHeaderView header;

  @NonNull
  public final ReviewFilterView filterView;

  @NonNull
  public final RecyclerView recyclerView;

  private ReviewsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ReviewHeaderView header, @NonNull ReviewFilterView filterView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.filterView = filterView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root gets layout params that fit that container.
   * Attaching is done separately by addView, so the returned root stays the layout's own root.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsFragmentBinding bind(@NonNull View rootView) {
    // The first child not found breaks out of the labelled block with id still holding that
    // child's id, and the lookups after it never run. Example: header is found but filterView is
    // absent, so id is R.id.filterView and the exception names that id's resource.
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById searches only below rootView, never rootView itself.
      ReviewHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.filterView;
      ReviewFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ReviewsFragmentBinding((LinearLayout) rootView, header, filterView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
