/*
 * Activity that shows stores in two swipeable tabs, with the tab bar bound to the pager. It builds
 * its stores component once and receives lazy presenter and view-state holders, which
 * createPresenter and createViewState resolve. Selecting a page or resuming reports the visible
 * tab's screen name through the presenter. The location-permission rationale appears as a snackbar
 * that is built once and then reused.
 */
package com.raldarel.android.senukai.ui.stores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.location.BaseToolbarViewStateLocationActivity;
import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationView;
import com.raldarel.android.senukai.base.location.LocationViewState;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.PermissionHelper;

import dagger.Lazy;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class StoreActivity extends
        BaseToolbarViewStateLocationActivity<LocationView, LocationPresenter<LocationView>> {

    /**
     * Set through StoreActivity_MembersInjector when the stores component injects this activity.
     */
    public Lazy<LocationPresenter> presenterLazy;
    public Lazy<LocationViewState<LocationView>> viewStateLazy;

    public ViewPager viewPager;
    public TabLayout tabLayout;

    public StoresInjection.Component component;

    /**
     * Null until the first rationale request, then kept for later requests.
     */
    @Nullable
    public Snackbar rationaleSnackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        setTitle(getString(R.string.title_store));
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);

        final StoreDisplayPagerAdapter pagerAdapter = new StoreDisplayPagerAdapter(
                this, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports each page the user switches to.
                trackScreenByPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageSelected does not fire when returning to the activity, so the current page is
        // reported again here.
        trackScreenByPosition(viewPager.getCurrentItem());
    }

    private void trackScreenByPosition(int position) {
        // Position 0 reports "Store list" and 1 reports "Store map"; any other position reports
        // nothing.
        switch (position) {
            case 0:
                presenter.trackScreenName("Store list");
                break;
            case 1:
                presenter.trackScreenName("Store map");
                break;
        }
    }

    @NonNull
    @Override
    public LocationPresenter createPresenter() {
        // Needs presenterLazy to be injected already; repeated calls return the same presenter,
        // because the Lazy caches it.
        return presenterLazy.get();
    }

    @Override
    public ViewState<LocationView> createViewState() {
        return viewStateLazy.get();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built on first request and cached, so every injection for this activity shares one
        // component and its cached presenters.
        if (component == null) {
            component = DaggerStoresInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }

        return component;
    }

    /**
     * The cast assumes the component is the one built by getComponent; any other type throws
     * ClassCastException.
     */
    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((StoresInjection.Component) component).inject(this);
    }

    /**
     * Shows rationale for requesting location permission as a snackbar.
     *
     * @param runWhenReady listener that is called when user approves the rationale.
     */
    @Override
    public void showLocationPermissionRationale(final PermissionHelper.RationaleCallbackListener runWhenReady) {

        // The snackbar and its action are created only once. Later calls reuse it, so the action
        // keeps invoking the listener passed on that first call.
        if (rationaleSnackbar == null) {
            Snackbar snackbar = Snackbar.make(viewPager, getString(R.string.location_permission_rationale), Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            // A duration of 5000 ms overrides the LENGTH_LONG passed to make.
            snackbar.setDuration(5000);
            snackbar.setAction(getString(R.string.button_ok), v -> {
                if (runWhenReady != null) {
                    runWhenReady.onRequestPermission();
                }
            });
            rationaleSnackbar = snackbar;
        }
        // Skips show() while the snackbar is already visible, so repeated requests do not restart
        // it.
        if (!rationaleSnackbar.isShown()) {
            rationaleSnackbar.show();
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, StoreActivity.class);
    }
}
