/*
 * Screen that shows the items of one order. getIntent packs a cart item list into the intent under
 * "extra.items". onCreate reads that list back and gives it to a new OrderItemsFragment placed in
 * the content container. The dependency component is built on the first getComponent call and kept
 * afterwards.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.util.ArrayList;
import java.util.List;

public class OrderItemsActivity extends BaseToolbarActivity {
  public OrdersInjection.Component component;

  /**
   * The cast requires the caller's list to be an ArrayList. onCreate reads the extra back under
   * the same key.
   */
  public static Intent getIntent(Context context, List<CartItem> cartItemList) {
    return new Intent(context, OrderItemsActivity.class)
        .putParcelableArrayListExtra("extra.items", (ArrayList<CartItem>) cartItemList);
  }

  @Override public BaseActivityComponent getComponent() {
    // Built once and cached, so every later call returns the same component instead of building a
    // new graph.
    if (component == null) {
      component = DaggerOrdersInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
    ((OrdersInjection.Component) baseActivityComponent).inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558451);
    setTitle(getString(2131886501));
    // Runs only on first creation. After recreation the fragment manager has already restored the
    // fragment, and replacing it would throw away that fragment's state.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content, OrderItemsFragment.newInstance(
              getIntent().getParcelableArrayListExtra("extra.items")))
          .commit();
    }
  }
}
