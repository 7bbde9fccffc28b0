// Written by hand in the form the view binding compiler generates for layout/horizontal_promo_price_view.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.raldarel.android.senukai.R;

/**
 * Binds five text views of the horizontal promo price layout that inflate places straight into a
 * caller's container; that container then serves as the binding's root.
 */
public final class HorizontalPromoPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView priceType;

  @NonNull
  public final MaterialTextView priceUnitName;

  @NonNull
  public final MaterialTextView priceValuePerUnitName;

  @NonNull
  public final MaterialTextView priceValuePerUnit;

  @NonNull
  public final MaterialTextView priceValue;

  /**
   * Private; bind constructs it only after each of the five lookups returns a view.
   */
  private HorizontalPromoPriceViewBinding(@NonNull View rootView, @NonNull MaterialTextView priceType, @NonNull MaterialTextView priceUnitName, @NonNull MaterialTextView priceValuePerUnitName, @NonNull MaterialTextView priceValuePerUnit, @NonNull MaterialTextView priceValue) {
    this.rootView = rootView;
    this.priceType = priceType;
    this.priceUnitName = priceUnitName;
    this.priceValuePerUnitName = priceValuePerUnitName;
    this.priceValuePerUnit = priceValuePerUnit;
    this.priceValue = priceValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate, not a view created by this layout.
    return rootView;
  }

  @NonNull
  public static HorizontalPromoPriceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a missing container with a NullPointerException carrying the parameter name before
    // any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no flag attaches the layout's views to parent.
    inflater.inflate(R.layout.horizontal_promo_price_view, parent);
    // The new views are children of parent now, so parent is the right view to search.
    return bind(parent);
  }

  @NonNull
  public static HorizontalPromoPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; if only priceValue is missing, the first four succeed and id is
    // R.id.priceValue when the block is left.
    missingId: {
      id = R.id.priceType;
      // Searches the children of rootView in order; if rootView is not a ViewGroup nothing is
      // found and the error names the first ID, R.id.priceType.
      MaterialTextView priceType = ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      id = R.id.priceUnitName;
      MaterialTextView priceUnitName = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitName == null) {
        break missingId;
      }

      id = R.id.priceValuePerUnitName;
      MaterialTextView priceValuePerUnitName = ViewBindings.findChildViewById(rootView, id);
      if (priceValuePerUnitName == null) {
        break missingId;
      }

      id = R.id.priceValuePerUnit;
      MaterialTextView priceValuePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceValuePerUnit == null) {
        break missingId;
      }

      id = R.id.priceValue;
      MaterialTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // No cast is needed since the stored root is a plain View.
      return new HorizontalPromoPriceViewBinding(rootView, priceType, priceUnitName, priceValuePerUnitName, priceValuePerUnit, priceValue);
    }
    // Maps the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
