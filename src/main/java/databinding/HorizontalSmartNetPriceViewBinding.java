// Written by hand in the form the view binding compiler generates for layout/horizontal_smart_net_price_view.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.raldarel.android.senukai.R;

/**
 * Binds the ten views of the horizontal smart net price layout, nine text views plus an icon,
 * after inflate adds them into a caller's container, which becomes the binding's root.
 */
public final class HorizontalSmartNetPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView normalPriceUnitName;

  @NonNull
  public final MaterialTextView normalPriceValue;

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

  @NonNull
  public final MaterialTextView savePercentage;

  @NonNull
  public final MaterialTextView saveValue;

  @NonNull
  public final ImageView smartNetIcon;

  /**
   * Private; bind calls it only when all ten lookups have returned views.
   */
  private HorizontalSmartNetPriceViewBinding(@NonNull View rootView, @NonNull MaterialTextView normalPriceUnitName, @NonNull MaterialTextView normalPriceValue, @NonNull MaterialTextView priceType, @NonNull MaterialTextView priceUnitName, @NonNull MaterialTextView priceValuePerUnitName, @NonNull MaterialTextView priceValuePerUnit, @NonNull MaterialTextView priceValue, @NonNull MaterialTextView savePercentage, @NonNull MaterialTextView saveValue, @NonNull ImageView smartNetIcon) {
    this.rootView = rootView;
    this.normalPriceUnitName = normalPriceUnitName;
    this.normalPriceValue = normalPriceValue;
    this.priceType = priceType;
    this.priceUnitName = priceUnitName;
    this.priceValuePerUnitName = priceValuePerUnitName;
    this.priceValuePerUnit = priceValuePerUnit;
    this.priceValue = priceValue;
    this.savePercentage = savePercentage;
    this.saveValue = saveValue;
    this.smartNetIcon = smartNetIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the caller's container, not a view made by this layout.
    return rootView;
  }

  @NonNull
  public static HorizontalSmartNetPriceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null container fails here with the parameter name, before any inflating is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, the inflater attaches the layout's views to parent; the returned view
    // is not needed since bind works on parent.
    inflater.inflate(R.layout.horizontal_smart_net_price_view, parent);
    // Searching parent finds the views just added; inflating twice into one parent would bind the
    // first set again, because lookups return the earliest match.
    return bind(parent);
  }

  @NonNull
  public static HorizontalSmartNetPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten ordered lookups share one exit; if savePercentage is the first missing view, seven were
    // found, id is R.id.savePercentage, and saveValue and smartNetIcon are never searched.
    missingId: {
      id = R.id.normalPriceUnitName;
      // findChildViewById returns null when rootView is not a ViewGroup, so a plain view here
      // makes bind fail naming R.id.normalPriceUnitName.
      MaterialTextView normalPriceUnitName = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceUnitName == null) {
        break missingId;
      }

      id = R.id.normalPriceValue;
      MaterialTextView normalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceValue == null) {
        break missingId;
      }

      id = R.id.priceType;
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

      id = R.id.savePercentage;
      MaterialTextView savePercentage = ViewBindings.findChildViewById(rootView, id);
      if (savePercentage == null) {
        break missingId;
      }

      id = R.id.saveValue;
      MaterialTextView saveValue = ViewBindings.findChildViewById(rootView, id);
      if (saveValue == null) {
        break missingId;
      }

      id = R.id.smartNetIcon;
      // The last lookup is the only one typed as ImageView; a missing icon still fails the whole
      // bind even when every text view was found.
      ImageView smartNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (smartNetIcon == null) {
        break missingId;
      }

      // The root passes through uncast, so bind accepts any View.
      return new HorizontalSmartNetPriceViewBinding(rootView, normalPriceUnitName, normalPriceValue, priceType, priceUnitName, priceValuePerUnitName, priceValuePerUnit, priceValue, savePercentage, saveValue, smartNetIcon);
    }
    // Resolves the ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
