/*
 * Shows the details of one Order by hosting an OrderDetailsFragment in a generic fragment
 * container. The order travels in the launch intent under "extra.order", and the orders component
 * is built on first demand and then cached.
 */
package com.raldarel.android.senukai.ui.orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.order.Order;

public class OrderDetailsActivity extends BaseToolbarActivity  {
    public OrdersInjection.Component component;

    public static Intent getIntent(Context context, Order order) {
        // Order must be Parcelable, because onCreate reads it back with getParcelableExtra under
        // this same key.
        return new Intent(context, OrderDetailsActivity.class).putExtra("extra.order", order);
    }

    @Override public BaseActivityComponent getComponent() {
        // Built once per activity instance and then reused. The list module is not set, so build()
        // supplies a default one.
        if (component == null) {
            component = DaggerOrdersInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((OrdersInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_fragment);
        setTitle(getString(R.string.my_orders));
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away that restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, OrderDetailsFragment.newInstance((Order) getIntent().getParcelableExtra("extra.order")))
                    .commit();
        }
    }
}
