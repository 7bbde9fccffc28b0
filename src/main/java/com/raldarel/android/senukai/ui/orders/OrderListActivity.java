/*
 * Screen that hosts the order list. getIntent needs no extras. onCreate places a new
 * OrderListFragment in the content container, on first creation only. The dependency component is
 * built on the first getComponent call and reused afterwards.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

public class OrderListActivity extends BaseToolbarActivity {
  public OrdersInjection.Component component;

  public static Intent getIntent(Context context) {
    return new Intent(context, OrderListActivity.class);
  }

  @Override public BaseActivityComponent getComponent() {
    // Cached, so repeated calls return one component rather than building a new one each time.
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
    setContentView(2131558452);
    setTitle(getString(2131886642));
    // A recreated activity already has its fragment restored by the fragment manager, so another
    // is not added.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.content, OrderListFragment.newInstance())
          .commit();
    }
  }
}
