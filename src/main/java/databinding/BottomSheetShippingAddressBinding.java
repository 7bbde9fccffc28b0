// Written by hand in the form the view binding compiler generates for layout/bottom_sheet_shipping_address.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;

/**
 * Holds the views of the shipping address sheet under a LinearLayout root: a title, a close icon,
 * a progress bar, a list and a button. Instances come only from inflate or bind.
 */
public final class BottomSheetShippingAddressBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView bottomSheetShippingAddressTvTitle;
  @NonNull public final ImageView bottomSheetShippingAddressIvClose;
  @NonNull public final ProgressBar bottomSheetShippingAddressPb;
  @NonNull public final RecyclerView bottomSheetShippingAddressRv;
  @NonNull public final Button bottomSheetShippingAddressBtn;

  /**
   * The parameter names are shorter than the fields they fill; they map in order to title, close,
   * progress, list and button.
   */
  private BottomSheetShippingAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull ImageView close,
      @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull Button button) {
    this.rootView = rootView;
    this.bottomSheetShippingAddressTvTitle = title;
    this.bottomSheetShippingAddressIvClose = close;
    this.bottomSheetShippingAddressPb = progress;
    this.bottomSheetShippingAddressRv = list;
    this.bottomSheetShippingAddressBtn = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShippingAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root rather than parent, and
    // bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_shipping_address, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShippingAddressBinding bind(@NonNull View rootView) {
    // The views are passed by position, so each lookup must sit at its parameter's place; a view
    // whose type does not match its parameter fails the implicit cast with ClassCastException.
    return new BottomSheetShippingAddressBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.bottomSheetShippingAddressTvTitle),
        rootView.findViewById(R.id.bottomSheetShippingAddressIvClose),
        rootView.findViewById(R.id.bottomSheetShippingAddressPb),
        rootView.findViewById(R.id.bottomSheetShippingAddressRv),
        rootView.findViewById(R.id.bottomSheetShippingAddressBtn));
  }
}
