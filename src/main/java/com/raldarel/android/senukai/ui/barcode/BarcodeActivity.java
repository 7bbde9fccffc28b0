/*
 * Shows a barcode passed in the intent, with the window brightness raised to full. The layout is
 * data-bound to the presenter, whose observable field holds the barcode. On a fresh start the
 * barcode goes from the intent into both the presenter and the view state; after recreation the
 * restored view state calls setBarcode, which pushes it back into the presenter.
 */
package com.raldarel.android.senukai.ui.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;
import com.raldarel.android.senukai.databinding.ActivityBarcodeBinding;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class BarcodeActivity extends BaseToolbarViewStateActivity<BarcodeView, BarcodePresenter>
    implements BarcodeView
{
    public ActivityBarcodeBinding binding;

    public Lazy<BarcodePresenter> lazyPresenter;
    public Lazy<BarcodeViewState> lazyViewState;

    public BarcodeInjection.Component component;

    @Override public ViewState<BarcodeView> createViewState()
    {
        return lazyViewState.get();
    }

    /**
     * Builds the component once and caches it; with per-activity scope this keeps one presenter
     * for this activity.
     */
    @Override public BaseActivityComponent getComponent()
    {
        if (component == null)
        {
            component = DaggerBarcodeInjection_Component.builder()
                .applicationComponent(getSenukaiApplication().component())
                .activityModule(new ActivityModule(this))
                .build();
        }
        return component;
    }

    @Override public void injectComponent(BaseActivityComponent component)
    {
        ((BarcodeInjection.Component)component).inject(this);
    }

    /**
     * Binding setup comes after super, which creates the presenter that the layout is bound to.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode);
        binding.setPresenter(presenter);
        setTitle(R.string.product_details_reserve_mobile_modal_barcode_title);
        // 1F is the maximum window brightness and overrides the user's setting while this window
        // is shown.
        Utils.setWindowBrightness(getWindow(), 1F);
    }

    public static Intent createIntent(Context context, Barcode barcode)
    {
        Intent intent = new Intent(context, BarcodeActivity.class);
        intent.putExtra("key.barcode", barcode);
        return intent;
    }

    /**
     * Runs when no view state was restored, so the intent is the only source; storing the barcode
     * in the view state lets it be restored later.
     */
    @Override public void onNewViewStateInstance()
    {
        binding.setPresenter(presenter);
        presenter.updateBarcode(getBarcodeFromIntent());
        ((BarcodeViewState)getViewState()).setBarcode(getBarcodeFromIntent());
    }

    /**
     * Uses the same key that createIntent writes.
     */
    private Barcode getBarcodeFromIntent()
    {
        return getIntent().getParcelableExtra("key.barcode");
    }

    /**
     * Called by the view state's apply after restoration.
     */
    @Override public void setBarcode(Barcode barcode)
    {
        presenter.updateBarcode(barcode);
    }

    @NonNull @Override public BarcodePresenter createPresenter()
    {
        return lazyPresenter.get();
    }
}
