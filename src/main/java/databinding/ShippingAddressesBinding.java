// Written by hand in the form the view binding compiler generates for layout/shipping_addresses.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout of shipping_addresses and its four required views. This class offers
 * only the three-argument inflate, so callers must pass parent and attachToParent.
 */
public final class ShippingAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final ProgressBar addressesPb;

  @NonNull
  public final Button newAddressBtn;

  private ShippingAddressesBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView addressRv, @NonNull ProgressBar addressesPb, @NonNull Button newAddressBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addressRv = addressRv;
    this.addressesPb = addressesPb;
    this.newAddressBtn = newAddressBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params during inflation. Attachment happens through addView when
   * attachToParent is true, which then needs a non-null parent. The binding's root is the inflated
   * view, not parent.
   */
  @NonNull
  public static ShippingAddressesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipping_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAddressesBinding bind(@NonNull View rootView) {
    // Views are checked in the order toolbar, addressRv, addressesPb, newAddressBtn, and the first
    // absent one ends the block with id set to it. Example: if only newAddressBtn is missing, the
    // three earlier lookups succeed and the exception names newAddressBtn's resource.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findViewById also matches rootView itself. Its result is cast implicitly to the declared
      // type, so a view of another class under this id throws ClassCastException.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.addressRv;
      RecyclerView addressRv = rootView.findViewById(id);
      if (addressRv == null) {
        break missingId;
      }

      id = R.id.addressesPb;
      ProgressBar addressesPb = rootView.findViewById(id);
      if (addressesPb == null) {
        break missingId;
      }

      id = R.id.newAddressBtn;
      Button newAddressBtn = rootView.findViewById(id);
      if (newAddressBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new ShippingAddressesBinding((LinearLayout) rootView, toolbar, addressRv, addressesPb, newAddressBtn);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
