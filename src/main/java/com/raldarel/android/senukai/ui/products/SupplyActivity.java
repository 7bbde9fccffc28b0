/*
 * Hosts the list of stores that stock a product under a toolbar, and asks for location permission
 * when needed. createIntent puts the title and the store list into extras. On first creation,
 * onCreate hands that list to a SupplyFragment. Dagger fills the presenter and view-state Lazy
 * fields through the activity component. The Mosby factory methods call get on those fields, so
 * injection must happen before they run. The permission rationale is a Snackbar, built once and
 * shown again on demand.
 */
package com.raldarel.android.senukai.ui.products;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.location.BaseToolbarViewStateLocationActivity;
import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationView;
import com.raldarel.android.senukai.base.location.LocationViewState;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.utils.PermissionHelper;

import dagger.Lazy;

import java.util.ArrayList;

public class SupplyActivity extends BaseToolbarViewStateLocationActivity<LocationView, LocationPresenter<LocationView>> {

    /**
     * Extras keys are private to this activity. The store list is handed to the fragment through
     * its own arguments and not read there from the intent.
     */
    private static final String EXTRA_TITLE = "extra.title";
    private static final String EXTRA_CITY_SUPPLY = "extra.city.supply";

    /**
     * Set by SupplyActivity_MembersInjector. Nothing is created until createPresenter calls get.
     */
    public Lazy<LocationPresenter> presenterLazy;

    public Lazy<LocationViewState<LocationView>> viewStateLazy;

    public Snackbar snackbar;
    public ProductInjection.Component component;

    /**
     * Packs the title and store list into extras that only this class reads.
     */
    public static Intent createIntent(Context context, String title, ArrayList<StoreSupply> storeSupply) {
        return new Intent(context, SupplyActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putParcelableArrayListExtra(EXTRA_CITY_SUPPLY, storeSupply);
    }

    @Override
    public ViewState<LocationView> createViewState() {
        return viewStateLazy.get();
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Builds the component once, then caches it, so later calls and injections share the same
        // graph.
        if (component == null) {
            component = DaggerProductInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }

        return component;
    }

    @Override
    public void injectComponent(BaseActivityComponent  component) {
        ((ProductInjection.Component) component).inject(this);
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_toolbar);
        // On recreation the fragment manager restores the existing SupplyFragment. Replacing it
        // again would reset that fragment's state, so the fragment is added only on first
        // creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SupplyFragment.newInstance(getIntent()
                            .getParcelableArrayListExtra(EXTRA_CITY_SUPPLY)))
                    .commit();
        }
    }

    @NonNull
    @Override
    public LocationPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void showLocationPermissionRationale(PermissionHelper.RationaleCallbackListener listener) {
        // Built on the first call only. Later calls reuse it, so the action registered first keeps
        // the listener from that first call.
        if (snackbar == null) {
            Snackbar snackbar = Snackbar.make(
                    findViewById(R.id.container),
                    getString(R.string.rationale_message),
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            // Replaces the LENGTH_LONG given to make with an explicit 5000 ms.
            snackbar.setDuration(5000);
            snackbar.setAction(getString(R.string.label_allow), view -> {
                // A null listener leaves the Allow action as a no-op that only dismisses the bar.
                if (listener != null) {
                    listener.onRequestPermission();
                }
            });

            this.snackbar = snackbar;
        }

        // Prevents repeated rationale requests from restarting a bar that is already on screen.
        if (!snackbar.isShown()) {
            snackbar.show();
        }
    }
}
