/*
 * Shows the SmartNet card screen: it builds its own component, injects lazy presenter and view
 * state handles, and binds the presentation model to the layout. The presenter loads data on a
 * fresh view state and pushes results back through setSmartNetPresentationModel, which stores the
 * model in the view state and in the binding; the barcode and manage links open other screens.
 */
package com.raldarel.android.senukai.ui.smartnet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;
import com.raldarel.android.senukai.databinding.ActivitySmartNetBinding;
import com.raldarel.android.senukai.ui.barcode.BarcodeActivity;

import dagger.Lazy;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class SmartNetActivity
    extends BaseToolbarViewStateActivity<SmartNetView, SmartNetPresenter>
    implements SmartNetView {

  public Lazy<SmartNetPresenter> lazyPresenter;
  public Lazy<SmartNetViewState> lazyViewState;

  public SmartNetInjection.Component component;
  public ActivitySmartNetBinding binding;

  @Override public SmartNetViewState getViewState() {
    // The cast holds because createViewState supplies a SmartNetViewState.
    return (SmartNetViewState) super.getViewState();
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, SmartNetActivity.class);
  }

  @NonNull
  @Override public SmartNetPresenter createPresenter() {
    // Returns the per-component presenter, so repeated calls within one component give the same
    // instance.
    return lazyPresenter.get();
  }

  @NonNull
  @Override public ViewState<SmartNetView> createViewState() {
    return lazyViewState.get();
  }

  @Override public void onNewViewStateInstance() {
    binding.setPresenter(presenter);
    // A fresh view state has no model yet, so the data is requested here.
    presenter.load();
  }

  @Override public void onViewStateInstanceRestored(boolean instanceStateRetained) {
    // A restored screen has a new presenter, whose loading and balance flags come from a new load.
    if (!instanceStateRetained) {
      presenter.load();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_net);
    binding.setLifecycleOwner(this);
    binding.setPresenter(presenter);

    setTitle(getString(R.string.sl_smart_net));
  }

  @Override public SmartNetPresentationModel getSmartNetPresentationModel() {
    return getViewState().getSmartNetPresentationModel();
  }

  @Override public void setSmartNetPresentationModel(
      SmartNetPresentationModel smartNetPresentationModel) {
    // Stored in the view state as well as in the binding so a restored screen can show it again.
    getViewState().setSmartNetPresentationModel(smartNetPresentationModel);
    binding.setSmartNetModel(smartNetPresentationModel);
  }

  @Override public void openBarcodeScreen(Barcode barcode) {
    startActivity(BarcodeActivity.createIntent(this, barcode));
  }

  @Override public BaseActivityComponent getComponent() {
    // Built once and cached; the SmartNet module is left out, so the builder supplies a default
    // one.
    if (component == null) {
      component = DaggerSmartNetInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  @Override public void injectComponent(BaseActivityComponent component) {
    ((SmartNetInjection.Component) component).inject(this);
  }

  /**
   * The URL is parsed as it is into a view intent, so the system picks the app that opens it.
   */
  @Override public void openUrlInBrowser(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(intent);
  }
}
