/*
 * Hosts the pick-up point picker. createIntent packs the points into the launch extras, and
 * onCreate hands those same extras to PickUpPointSelectionFragment as its arguments, so the key
 * used here must match the one the fragment reads. The fragment injects itself through
 * getComponent, which builds the checkout component on first use and keeps it for later calls.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.DaggerCheckoutInjection_Component;

import java.util.ArrayList;

public class PickUpPointSelectionActivity extends BaseToolbarActivity {

  public CheckoutInjection.Component checkoutComponent;

  public static Intent createIntent(
      final Context context,
      final ArrayList<PickUpPoint> pickUpPoints
  ) {
    return new Intent(context, PickUpPointSelectionActivity.class)
        .putExtra("extra.pick.up.points", pickUpPoints);
  }

  @Override public BaseActivityComponent getComponent() {
    // Built once and cached, so every later call returns the same component.
    if (checkoutComponent == null) {
      checkoutComponent = DaggerCheckoutInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return checkoutComponent;
  }

  /**
   * The cast requires the component to be a CheckoutInjection.Component, which getComponent
   * supplies.
   */
  @Override public void injectComponent(BaseActivityComponent component) {
    ((CheckoutInjection.Component) component).inject(this);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_base_toolbar);
    setTitle(getString(R.string.selectTitle));
    setToolbarNavigationIcon(R.drawable.ic_close);

    // The fragment is added only on first creation. After recreation the fragment manager restores
    // the existing fragment, and replacing it again would throw away its state.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, PickUpPointSelectionFragment.newInstance(getIntent().getExtras()))
          .commit();
    }
  }
}
