/*
 * Screen that shows the address creation form inside R.id.fragment_container and owns the
 * injection component used for itself and its fragment. getIntent packs the creation type and
 * title into extras, onCreate forwards those extras unchanged as the fragment's arguments, and
 * getComponent builds the component on first request and reuses it afterwards.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;


/**
 * Hosts AddressCreationFragment; the saved address comes back as "result.address".
 */
public class AddressCreationActivity extends BaseToolbarActivity {
    public AddressInjection.Component addressComponent;

    /**
     * Callers should start the screen with this intent so the fragment finds
     * "extra.creation.type"; without that key the fragment falls back to type 1.
     */
    public static Intent getIntent(Context context, int type, String title) {
        return new Intent(context, AddressCreationActivity.class)
                .putExtra("extra.creation.type", type)
                .putExtra("extra.title", title);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AddressInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses_list);
        // On recreation the fragment manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, AddressCreationFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public AddressInjection.Component getComponent() {
        // Built lazily and cached in the field, so repeated calls return the same component
        // instead of building a new graph each time.
        if (addressComponent == null) {
            addressComponent = DaggerAddressInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return addressComponent;
    }
}
