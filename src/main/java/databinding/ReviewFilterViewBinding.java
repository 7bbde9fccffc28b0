// Written by hand in the form the view binding compiler generates for layout/review_filter_view.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.senukai.R;

/**
 * Binds six TextViews: filterAll plus five numbered ones from filterOne to filterFive. The root is
 * the caller's plain View, so bind needs no cast.
 */
public final class ReviewFilterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterOne;

  @NonNull
  public final TextView filterTwo;

  @NonNull
  public final TextView filterThree;

  @NonNull
  public final TextView filterFour;

  @NonNull
  public final TextView filterFive;

  private ReviewFilterViewBinding(@NonNull View rootView, @NonNull TextView filterAll, @NonNull TextView filterOne, @NonNull TextView filterTwo, @NonNull TextView filterThree, @NonNull TextView filterFour, @NonNull TextView filterFive) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterOne = filterOne;
    this.filterTwo = filterTwo;
    this.filterThree = filterThree;
    this.filterFour = filterFour;
    this.filterFive = filterFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFilterViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is written out because @NonNull is not enforced at run time, and bind(parent)
    // needs a tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it. The
    // returned view is not kept, because bind works on parent.
    inflater.inflate(R.layout.review_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewFilterViewBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which the message reports after a break.
    int id;
    missingId: {
      id = R.id.filterAll;
      // findChildViewById looks only under rootView's children, so rootView itself never matches.
      // A rootView that is not a ViewGroup makes this first lookup fail and report filterAll.
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filterOne;
      TextView filterOne = ViewBindings.findChildViewById(rootView, id);
      if (filterOne == null) {
        break missingId;
      }

      id = R.id.filterTwo;
      TextView filterTwo = ViewBindings.findChildViewById(rootView, id);
      if (filterTwo == null) {
        break missingId;
      }

      id = R.id.filterThree;
      TextView filterThree = ViewBindings.findChildViewById(rootView, id);
      if (filterThree == null) {
        break missingId;
      }

      id = R.id.filterFour;
      TextView filterFour = ViewBindings.findChildViewById(rootView, id);
      if (filterFour == null) {
        break missingId;
      }

      id = R.id.filterFive;
      TextView filterFive = ViewBindings.findChildViewById(rootView, id);
      if (filterFive == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. All six share the TextView type, so an
      // out-of-order argument would compile and bind the wrong filter view.
      return new ReviewFilterViewBinding(rootView, filterAll, filterOne, filterTwo, filterThree, filterFour, filterFive);
    }
    // For a missing filterThree the message ends in id/filterThree. Lookups stop at the first
    // absent view, so later ones are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
