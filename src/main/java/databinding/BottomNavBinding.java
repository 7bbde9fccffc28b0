// Written by hand in the form the view binding compiler generates for layout/bottom_nav.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.core.views.amount.ProductAmountView;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the bottom bar's views: the navigation view, price texts, the amount picker, buttons, and
 * Groups that show or hide sets of them together. Unlike the other bindings in this package, its
 * root is the parent it is inflated into.
 */
public final class BottomNavBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent inflate was given, or whatever view bind
   * was called with.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton addToCartButton;

  /**
   * A ConstraintLayout Group sets its visibility on every view it references, so callers can
   * toggle a whole section through one field.
   */
  @NonNull
  public final Group addToCartGroup;

  @NonNull
  public final Group alternativePriceGroup;

  @NonNull
  public final TextView alternativePriceText;

  @NonNull
  public final Group amountGroup;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * ProductAmountView is the app's own view type; if the view under this id is of another type,
   * the assignment in bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ProductAmountView productAmount;

  @NonNull
  public final Group totalPriceGroup;

  @NonNull
  public final TextView totalPriceText;

  private BottomNavBinding(@NonNull View rootView, @NonNull MaterialButton addToCartButton, @NonNull Group addToCartGroup, @NonNull Group alternativePriceGroup, @NonNull TextView alternativePriceText, @NonNull Group amountGroup, @NonNull BottomNavigationView bottomNavigationView, @NonNull TextView priceText, @NonNull MaterialButton primaryButton, @NonNull ProductAmountView productAmount, @NonNull Group totalPriceGroup, @NonNull TextView totalPriceText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartGroup = addToCartGroup;
    this.alternativePriceGroup = alternativePriceGroup;
    this.alternativePriceText = alternativePriceText;
    this.amountGroup = amountGroup;
    this.bottomNavigationView = bottomNavigationView;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.productAmount = productAmount;
    this.totalPriceGroup = totalPriceGroup;
    this.totalPriceText = totalPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a required parent because the layout's views are added straight into it; this binding
   * has no variant that inflates detached.
   */
  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail at once with the message parent, even though
    // the parameter is annotated @NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attachToRoot argument, LayoutInflater attaches the inflated
    // views to parent and returns parent, so the result is not kept.
    inflater.inflate(R.layout.bottom_nav, parent);
    // bind searches parent, so the bound root is the container itself and getRoot returns it; the
    // ids are looked up anywhere below parent, including among views the parent already held.
    return bind(parent);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, and id always holds the id of the lookup under way. The
    // first null therefore leaves id naming that view: a layout without priceText breaks out with
    // id = R.id.priceText and skips the last four lookups.
    missingId: {
      id = R.id.addToCartButton;
      MaterialButton addToCartButton = rootView.findViewById(id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.addToCartGroup;
      Group addToCartGroup = rootView.findViewById(id);
      if (addToCartGroup == null) {
        break missingId;
      }

      id = R.id.alternativePriceGroup;
      Group alternativePriceGroup = rootView.findViewById(id);
      if (alternativePriceGroup == null) {
        break missingId;
      }

      id = R.id.alternativePriceText;
      TextView alternativePriceText = rootView.findViewById(id);
      if (alternativePriceText == null) {
        break missingId;
      }

      id = R.id.amountGroup;
      Group amountGroup = rootView.findViewById(id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = rootView.findViewById(id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.productAmount;
      ProductAmountView productAmount = rootView.findViewById(id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.totalPriceGroup;
      Group totalPriceGroup = rootView.findViewById(id);
      if (totalPriceGroup == null) {
        break missingId;
      }

      id = R.id.totalPriceText;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      // rootView is passed as it is, with no cast, so any View that has these descendants can be
      // bound.
      return new BottomNavBinding(rootView, addToCartButton, addToCartGroup, alternativePriceGroup, alternativePriceText, amountGroup, bottomNavigationView, priceText, primaryButton, productAmount, totalPriceGroup, totalPriceText);
    }
    // Reached only through a break; the message ends with the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
