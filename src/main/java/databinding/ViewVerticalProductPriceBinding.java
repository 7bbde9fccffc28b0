// Written by hand in the form the view binding compiler generates for layout/view_vertical_product_price.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.core.views.price.views.vertical.VerticalConditionalDiscountPriceView;
import com.raldarel.android.core.views.price.views.vertical.VerticalPromoPriceView;
import com.raldarel.android.core.views.price.views.vertical.VerticalRegularPriceView;
import com.raldarel.android.core.views.price.views.vertical.VerticalSmartNetPriceView;
import com.raldarel.android.senukai.R;

/**
 * Binds the four vertical price views that view_vertical_product_price adds into a caller's
 * container; the container serves as root.
 */
public final class ViewVerticalProductPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VerticalConditionalDiscountPriceView verticalConditionalDiscountPriceView;

  @NonNull
  public final VerticalPromoPriceView verticalPromoPriceView;

  @NonNull
  public final VerticalRegularPriceView verticalRegularPriceView;

  @NonNull
  public final VerticalSmartNetPriceView verticalSmartNetPriceView;

  private ViewVerticalProductPriceBinding(@NonNull View rootView, @NonNull VerticalConditionalDiscountPriceView verticalConditionalDiscountPriceView, @NonNull VerticalPromoPriceView verticalPromoPriceView, @NonNull VerticalRegularPriceView verticalRegularPriceView, @NonNull VerticalSmartNetPriceView verticalSmartNetPriceView) {
    this.rootView = rootView;
    this.verticalConditionalDiscountPriceView = verticalConditionalDiscountPriceView;
    this.verticalPromoPriceView = verticalPromoPriceView;
    this.verticalRegularPriceView = verticalRegularPriceView;
    this.verticalSmartNetPriceView = verticalSmartNetPriceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent explicitly, for callers outside Kotlin's null checks. The inflater
   * appends the layout's views to parent, and bind looks them up there.
   */
  @NonNull
  public static ViewVerticalProductPriceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_vertical_product_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalProductPriceBinding bind(@NonNull View rootView) {
    // The order of lookups decides which id is reported. The first absent view among conditional
    // discount, promo, regular and smart net breaks out with id pointing to it.
    int id;
    missingId: {
      id = R.id.verticalConditionalDiscountPriceView;
      // Only descendants of rootView are searched, so rootView itself is never returned even if
      // its id matches. A root that is not a ViewGroup gives null here.
      VerticalConditionalDiscountPriceView verticalConditionalDiscountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (verticalConditionalDiscountPriceView == null) {
        break missingId;
      }

      id = R.id.verticalPromoPriceView;
      VerticalPromoPriceView verticalPromoPriceView = ViewBindings.findChildViewById(rootView, id);
      if (verticalPromoPriceView == null) {
        break missingId;
      }

      id = R.id.verticalRegularPriceView;
      VerticalRegularPriceView verticalRegularPriceView = ViewBindings.findChildViewById(rootView, id);
      if (verticalRegularPriceView == null) {
        break missingId;
      }

      id = R.id.verticalSmartNetPriceView;
      VerticalSmartNetPriceView verticalSmartNetPriceView = ViewBindings.findChildViewById(rootView, id);
      if (verticalSmartNetPriceView == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null.
      return new ViewVerticalProductPriceBinding(rootView, verticalConditionalDiscountPriceView, verticalPromoPriceView, verticalRegularPriceView, verticalSmartNetPriceView);
    }
    // Example: with the promo view absent, id holds R.id.verticalPromoPriceView, and the regular
    // and smart net lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
