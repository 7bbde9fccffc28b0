/*
 * Hosts the wish lists screen. It builds the ListInjection component on first request and caches
 * it. It sets a fixed layout and title, and adds ListsListFragment only when the activity is
 * created fresh.
 */
package com.raldarel.android.senukai.ui.lists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

public class ListsListActivity extends BaseToolbarActivity {

    public ListInjection.Component injectionComponent;

    public static Intent getIntent(Context context) {
        return new Intent(context, ListsListActivity.class);
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built lazily and then cached, so every later caller, including fragments injected
        // through it, gets this same component for this activity.
        if (injectionComponent == null) {
            injectionComponent = DaggerListInjection_Component.builder()
                    .applicationComponent(
                            getSenukaiApplication().component())
                    .activityModule(
                            new ActivityModule(this))
                    .build();
        }
        return injectionComponent;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ListInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558446);
        setTitle(getString(2131886753));
        // Skipped on restore because the fragment manager re-adds the existing fragment. Replacing
        // it again would create a second fragment instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame_layout, ListsListFragment.newInstance())
                    .commit();
        }
    }
}
