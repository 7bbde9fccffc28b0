/*
 * Hosts a StoreDetailsFragment for one store and passes along the launching intent's extras. The
 * two intent builders identify the store either by its id or by a Store object, each with a title.
 */
package com.raldarel.android.senukai.ui.stores;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.stores.Store;

public class StoreDetailsActivity extends BaseToolbarActivity {

    public StoresInjection.Component component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.container for the fragment transaction below.
        setContentView(R.layout.activity_product_list);

        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StoreDetailsFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built once and cached, like StoreActivity's component, so repeated calls share the same
        // providers.
        if (component == null) {
            component = DaggerStoresInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }

        return component;
    }

    /**
     * The component's inject for this activity does nothing, so the call sets no fields.
     */
    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((StoresInjection.Component) component).inject(this);
    }

    /**
     * Puts the id under "extra.store.id" as a long, with the title under "extra.title".
     */
    public static Intent getIntent(Context context, String title, long storeId) {
        return new Intent(context, StoreDetailsActivity.class)
                .putExtra("extra.title", title)
                .putExtra("extra.store.id", storeId);
    }

    /**
     * Same title key, but the whole Store goes under "extra.store", so a reader must check which
     * of the two store keys is present.
     */
    public static Intent getIntent(Context context, String title, Store store) {
        return new Intent(context, StoreDetailsActivity.class)
                .putExtra("extra.title", title)
                .putExtra("extra.store", store);
    }
}
