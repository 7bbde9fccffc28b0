/*
 * Opens the edit screen for one address and hosts the form fragment that does the work. getIntent
 * packs the address under "extra.address", and onCreate hands the whole extras bundle to
 * AddressEditFragment as its arguments. The activity and its fragment are injected from a
 * component that getComponent builds once per activity instance and then reuses.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

/**
 * Hosts AddressEditFragment; the saved address comes back as "result.address".
 */
public class AddressEditActivity extends BaseToolbarActivity {
    public AddressInjection.Component addressComponent;

    public static Intent getIntent(Context context, Address address) {
        return new Intent(context, AddressEditActivity.class)
                .putExtra("extra.address", address);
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
            // The extras bundle is passed unchanged, which is what lets the fragment read the
            // address under the same key.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, AddressEditFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public AddressInjection.Component getComponent() {
        // The component is built on first use and then cached, so later calls return this same
        // instance with its PerActivity presenters.
        if (addressComponent == null) {
            addressComponent = DaggerAddressInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return addressComponent;
    }
}
