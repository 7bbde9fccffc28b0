/*
 * Screen that hosts WebPayFragment for a payment page and shows a progress bar while pages load.
 * getIntent packs a title and the payment URL as extras, and onCreate passes those extras to the
 * fragment unchanged as its arguments. The activity builds its checkout Dagger component on
 * demand, takes its presenter from the injected lazy provider, and exposes toggleProgress to
 * WebPayContainerPresenter.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.DaggerCheckoutInjection_Component;

import dagger.Lazy;

public class WebPayContainerActivity extends BaseToolbarMvpActivity<WebPayContainerView, WebPayContainerPresenter>
    implements WebPayContainerView {

    /**
     * Set by WebPayContainerActivity_MembersInjector. createPresenter reads it, so injection must
     * run before the presenter is created.
     */
    public Lazy<WebPayContainerPresenter> lazyPresenter;

    public CheckoutInjection.Component component;
    public ProgressBar progressBar;

    public static Intent getIntent(Context context, String url) {
        // The URL is stored under WebPayFragment's own key so the fragment can read it from its
        // arguments.
        return new Intent(context, WebPayContainerActivity.class)
            .putExtra("extra.title", context.getString(2131886511))
            .putExtra(WebPayFragment.EXTRA_PAYMENT_URL, url);
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built once and cached, so later calls return the same component.
        if (component == null) {
            component = DaggerCheckoutInjection_Component
                .builder()
                .applicationComponent(getSenukaiApplication().component())
                .activityModule(new ActivityModule(this))
                .build();
        }
        return component;
    }

    @Override
    public void injectComponent(BaseActivityComponent baseComponent) {
        ((CheckoutInjection.Component) baseComponent).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558461);
        progressBar = findViewById(R.id.progress_bar);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                .replace(R.id.content_container, WebPayFragment.newInstance(getIntent().getExtras()))
                .commit();
        }
    }

    @Override
    public void toggleProgress(boolean show) {
        // Guards against a missing bar, such as a call before onCreate has found it.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public WebPayContainerPresenter createPresenter() {
        return lazyPresenter.get();
    }
}
