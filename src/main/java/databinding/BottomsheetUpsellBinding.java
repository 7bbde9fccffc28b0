// Written by hand in the form the view binding compiler generates for layout/bottomsheet_upsell.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;

/**
 * Holds the views of the upsell sheet: a close button, a product-added label, a recommendation
 * title, a list with its progress bar, and two action buttons. Instances come only from inflate or
 * bind, and bind fails if any of the seven views is missing.
 */
public final class BottomsheetUpsellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView productAddedLabel;

  @NonNull
  public final TextView productRecommendationTitle;

  @NonNull
  public final RecyclerView recommendedRv;

  @NonNull
  public final ProgressBar productProgressBar;

  @NonNull
  public final MaterialButton moveToCheckoutAction;

  @NonNull
  public final MaterialButton continueShoppingAction;

  /**
   * Private; the seven views arrive by position, in the order bind looks them up.
   */
  private BottomsheetUpsellBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn, @NonNull TextView productAddedLabel, @NonNull TextView productRecommendationTitle, @NonNull RecyclerView recommendedRv, @NonNull ProgressBar productProgressBar, @NonNull MaterialButton moveToCheckoutAction, @NonNull MaterialButton continueShoppingAction) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.productAddedLabel = productAddedLabel;
    this.productRecommendationTitle = productRecommendationTitle;
    this.recommendedRv = recommendedRv;
    this.productProgressBar = productProgressBar;
    this.moveToCheckoutAction = moveToCheckoutAction;
    this.continueShoppingAction = continueShoppingAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, giving a detached root with no layout params from a container.
   */
  @NonNull
  public static BottomsheetUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUpsellBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, so the cast to
    // LinearLayout in bind holds.
    View root = inflater.inflate(R.layout.bottomsheet_upsell, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUpsellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated first each time, so a break leaves id on the
    // first absent view. Without recommendedRv, the block exits with id = R.id.recommendedRv after
    // the three earlier views were found and before the last three are tried.
    missingId: {
      id = R.id.closeBtn;
      // findChildViewById searches each child of rootView, so a matching id on rootView itself is
      // not found and leads to the exception.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.productAddedLabel;
      TextView productAddedLabel = ViewBindings.findChildViewById(rootView, id);
      if (productAddedLabel == null) {
        break missingId;
      }

      id = R.id.productRecommendationTitle;
      TextView productRecommendationTitle = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendationTitle == null) {
        break missingId;
      }

      id = R.id.recommendedRv;
      RecyclerView recommendedRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRv == null) {
        break missingId;
      }

      id = R.id.productProgressBar;
      ProgressBar productProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productProgressBar == null) {
        break missingId;
      }

      id = R.id.moveToCheckoutAction;
      MaterialButton moveToCheckoutAction = ViewBindings.findChildViewById(rootView, id);
      if (moveToCheckoutAction == null) {
        break missingId;
      }

      id = R.id.continueShoppingAction;
      MaterialButton continueShoppingAction = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingAction == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new BottomsheetUpsellBinding((LinearLayout) rootView, closeBtn, productAddedLabel, productRecommendationTitle, recommendedRv, productProgressBar, moveToCheckoutAction, continueShoppingAction);
    }
    // Turns the numeric id into its resource name, so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
