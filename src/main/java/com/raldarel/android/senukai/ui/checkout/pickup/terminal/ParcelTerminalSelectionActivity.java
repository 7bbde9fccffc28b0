/*
 * Hosts the parcel terminal picker: it builds the checkout injection component, places the
 * selection fragment in its container and feeds the search field's text changes to its presenter.
 * The pick-up points travel from the launching intent's extras into the fragment's arguments.
 * Search text goes through the presenter onto the dispatcher, and progress actions come back the
 * same way to toggle the progress bar.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.DaggerCheckoutInjection_Component;

import dagger.Lazy;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ParcelTerminalSelectionActivity extends BaseToolbarMvpActivity<ParcelTerminalContainerView, ParcelTerminalSelectionActivityPresenter> implements ParcelTerminalContainerView {

    /**
     * Built on the first getComponent call and cached here, so later callers get the same
     * component; injectComponent casts back to this type.
     */
    public CheckoutInjection.Component checkoutComponent;

    public MaterialProgressBar progressBar;

    public static Intent createIntent(Context context, ArrayList<PickUpPoint> array) {
        // The extra key must match the key the fragment reads its point list from.
        return new Intent(context, ParcelTerminalSelectionActivity.class).putExtra("extra.pick.up.points", array);
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built only on the first call; later calls return the cached component.
        if (checkoutComponent == null) {
            checkoutComponent = DaggerCheckoutInjection_Component
                    .builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return checkoutComponent;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((CheckoutInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parcel_terminal_selection);
        setToolbarNavigationIcon(R.drawable.ic_action_close);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing it again would build a second one from the extras.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, ParcelTerminalSelectionFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
        // Every text change is handed to the presenter, which debounces it before dispatching.
        presenter.observeSearchInput(RxTextView.textChanges((TextView) findViewById(R.id.input_search)));
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the bar frees its space while hidden.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    @NonNull
    public ParcelTerminalSelectionActivityPresenter createPresenter() {
        // The Lazy wraps a double-checked provider, so get() builds the presenter on first use and
        // returns that same instance afterwards.
        return presenterProvider.get();
    }

    public Lazy<ParcelTerminalSelectionActivityPresenter> presenterProvider;
}
