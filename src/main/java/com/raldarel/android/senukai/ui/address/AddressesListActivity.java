/*
 * Hosts the address list screen. getIntent packs a display type and a title into extras, and
 * onCreate places an AddressesListFragment built from those extras into the layout. getComponent
 * builds the Dagger address component once, from the application component and an ActivityModule
 * for this activity. injectComponent casts the given component to that type before injecting, so
 * it must be an address component.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

public class AddressesListActivity extends BaseToolbarActivity {
    public AddressInjection.Component addressComponent;

    /**
     * The extras keys must match what AddressesListFragment.newInstance reads from the passed
     * bundle.
     */
    public static Intent getIntent(Context context, int type, String title) {
        return new Intent(context, AddressesListActivity.class)
                .putExtra("extra.display.type", type)
                .putExtra("extra.title", title);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AddressInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);
        // Runs only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(2131362096, AddressesListFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public AddressInjection.Component getComponent() {
        // Built lazily and then cached, so every caller shares one component for the life of this
        // activity.
        if (addressComponent == null) {
            addressComponent = DaggerAddressInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return addressComponent;
    }
}
