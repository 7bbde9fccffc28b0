// Written by hand in the form the view binding compiler generates for layout/view_loyalty_unregistered_card.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the one required button that view_loyalty_unregistered_card adds into a caller's
 * container; the container becomes the root.
 */
public final class ViewLoyaltyUnregisteredCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton joinBt;

  private ViewLoyaltyUnregisteredCardBinding(@NonNull View rootView, @NonNull MaterialButton joinBt) {
    this.rootView = rootView;
    this.joinBt = joinBt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks parent explicitly, attaches the layout's views to it in one inflate call, then binds
   * against parent.
   */
  @NonNull
  public static ViewLoyaltyUnregisteredCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_loyalty_unregistered_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoyaltyUnregisteredCardBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: an absent joinBt throws at once with its
    // resource name. findViewById also considers rootView itself and any view already inside
    // parent.
    int id = R.id.joinBt;
    MaterialButton joinBt = rootView.findViewById(id);
    if (joinBt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewLoyaltyUnregisteredCardBinding(rootView, joinBt);
  }
}
