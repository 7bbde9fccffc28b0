/*
 * Hosts the registration screen: it sets the registration layout, titles the toolbar with a
 * capitalised string, and puts a RegistrationFragment into the container on a fresh start. It also
 * builds and caches the account injection component that injectComponent casts back to.
 */
package com.raldarel.android.senukai.ui.account.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.account.DaggerAccountInjection_Component;
import com.raldarel.android.senukai.utils.Utils;

public class RegistrationActivity extends BaseToolbarActivity {

    public AccountInjection.Component component;

    public RegistrationActivity() {
    }

    /**
     * Callers start the screen with this intent, which carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AccountInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        setTitle(Utils.capitalizeFirstLetter(getString(R.string.registration_toolbar)));
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and a replace here would throw it and its state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, RegistrationFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public AccountInjection.Component getComponent() {
        // Built on first request and reused afterwards, so every caller during this activity's
        // lifetime gets the same component, tied to this activity through ActivityModule.
        if (component == null) {
            component = DaggerAccountInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }

        return component;
    }
}
