// Written by hand in the form the view binding compiler generates for layout/view_horizontal_product_price.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.core.views.price.views.horizontal.HorizontalConditionalDiscountPriceView;
import com.raldarel.android.core.views.price.views.horizontal.HorizontalPromoPriceView;
import com.raldarel.android.core.views.price.views.horizontal.HorizontalRegularPriceView;
import com.raldarel.android.core.views.price.views.horizontal.HorizontalSmartNetPriceView;
import com.raldarel.android.senukai.R;

/**
 * Binds the four horizontal price views that view_horizontal_product_price adds into a caller's
 * container, and uses that container as the root.
 */
public final class ViewHorizontalProductPriceBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HorizontalConditionalDiscountPriceView horizontalConditionalDiscountPriceView;

  @NonNull
  public final HorizontalPromoPriceView horizontalPromoPriceView;

  @NonNull
  public final HorizontalRegularPriceView horizontalRegularPriceView;

  @NonNull
  public final HorizontalSmartNetPriceView horizontalSmartNetPriceView;

  private ViewHorizontalProductPriceBinding(@NonNull View rootView, @NonNull HorizontalConditionalDiscountPriceView horizontalConditionalDiscountPriceView, @NonNull HorizontalPromoPriceView horizontalPromoPriceView, @NonNull HorizontalRegularPriceView horizontalRegularPriceView, @NonNull HorizontalSmartNetPriceView horizontalSmartNetPriceView) {
    this.rootView = rootView;
    this.horizontalConditionalDiscountPriceView = horizontalConditionalDiscountPriceView;
    this.horizontalPromoPriceView = horizontalPromoPriceView;
    this.horizontalRegularPriceView = horizontalRegularPriceView;
    this.horizontalSmartNetPriceView = horizontalSmartNetPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check guards Java callers. The two-argument inflate attaches the layout's
   * views to parent, so they become parent's descendants and bind can find them there.
   */
  @NonNull
  public static ViewHorizontalProductPriceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_horizontal_product_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHorizontalProductPriceBinding bind(@NonNull View rootView) {
    // Looks up the four views in a fixed order: conditional discount, promo, regular, smart net.
    // The first null ends the labelled block with id set to that view's id, and the remaining
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.horizontalConditionalDiscountPriceView;
      // findChildViewById searches only rootView's children and their subtrees, never rootView
      // itself, and returns null when rootView is not a ViewGroup. A non-null result of another
      // class throws ClassCastException at the inferred cast.
      HorizontalConditionalDiscountPriceView horizontalConditionalDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalConditionalDiscountPriceView == null) {
        break missingId;
      }

      id = R.id.horizontalPromoPriceView;
      HorizontalPromoPriceView horizontalPromoPriceView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalPromoPriceView == null) {
        break missingId;
      }

      id = R.id.horizontalRegularPriceView;
      HorizontalRegularPriceView horizontalRegularPriceView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRegularPriceView == null) {
        break missingId;
      }

      id = R.id.horizontalSmartNetPriceView;
      HorizontalSmartNetPriceView horizontalSmartNetPriceView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSmartNetPriceView == null) {
        break missingId;
      }

      // All four were found, so every @NonNull field is backed by a real view.
      return new ViewHorizontalProductPriceBinding(rootView, horizontalConditionalDiscountPriceView, horizontalPromoPriceView, horizontalRegularPriceView, horizontalSmartNetPriceView);
    }
    // Example: if only horizontalSmartNetPriceView is absent, id holds
    // R.id.horizontalSmartNetPriceView and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
