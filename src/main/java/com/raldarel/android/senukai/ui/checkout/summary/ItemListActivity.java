/*
 * Activity that hosts ItemListFragment under a toolbar to list the cart items and services.
 * createIntent packs the total price and both lists into extras, and onCreate passes those extras
 * unchanged to the fragment as its arguments. The activity also builds the checkout Dagger
 * component that injectComponent uses to inject it.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.DaggerCheckoutInjection_Component;

import java.util.ArrayList;

public class ItemListActivity extends BaseToolbarActivity {

  public CheckoutInjection.Component injectionComponent;

  public static Intent createIntent(Context context, Double totalPrice,
      ArrayList<CartItem> cartItems, ArrayList<ServiceItem> serviceItems) {
    // Both lists go in through the Serializable putExtra overload, and a null totalPrice is stored
    // as a null extra.
    return new Intent(context, ItemListActivity.class)
        .putExtra("extra.price", totalPrice)
        .putExtra("extra.items", cartItems)
        .putExtra("extra.services", serviceItems);
  }

  @Override public BaseActivityComponent getComponent() {
    // The component is built once and cached, so repeated calls return the same instance instead
    // of rebuilding the graph.
    if (injectionComponent == null) {
      injectionComponent
          = DaggerCheckoutInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return injectionComponent;
  }

  @Override public void injectComponent(BaseActivityComponent component) {
    ((CheckoutInjection.Component) component).inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558445);
    setTitle(getString(2131886141));
    setToolbarNavigationIcon(2131230937);
    // On recreation the fragment manager restores the existing fragment, so adding it only on a
    // fresh start avoids a second copy stacked in the container.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(2131362096, ItemListFragment.newInstance(getIntent().getExtras()))
          .commit();
    }
  }
}
