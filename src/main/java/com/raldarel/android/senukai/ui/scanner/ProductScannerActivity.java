/*
 * Hosts the barcode scanner screen. It builds and caches the scanner component, gets its presenter
 * and view state from injected Lazy values, and places a ScannerFragment in the fragment
 * container. The presenter drives the screen through the ProductScannerView methods: a result
 * dialog for a scanned product, a short snackbar for errors, and a persistent snackbar asking for
 * location permission. The fragment reference survives recreation because it is stored in the
 * saved-instance bundle and read back from it under the same key.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.location.BaseToolbarViewStateLocationActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.scanner.ScannerProduct;
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.PermissionHelper;

import dagger.Lazy;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class ProductScannerActivity
    extends BaseToolbarViewStateLocationActivity<ProductScannerView, ProductScannerPresenter>
    implements ProductScannerView {

  public Lazy<ProductScannerPresenter> presenterLazy;
  public Lazy<ProductScannerViewState> viewStateLazy;

  public FrameLayout fragmentContainer;

  @Nullable public ScannerInjection.Component component;
  @Nullable public ScannerFragment scannerFragment;
  @Nullable public Snackbar permissionSnackbar;
  @Nullable public Snackbar errorSnackbar;

  public static Intent getIntent(Context context) {
    return new Intent(context, ProductScannerActivity.class);
  }

  /**
   * Relies on presenterLazy having already been set by injectComponent. The scoped provider behind
   * it means repeated get() calls return one presenter.
   */
  @NonNull @Override public ProductScannerPresenter createPresenter() {
    return presenterLazy.get();
  }

  @NonNull @Override public ViewState<ProductScannerView> createViewState() {
    return viewStateLazy.get();
  }

  /**
   * Runs only when there is no view state to restore. The fragment is added first, and then the
   * presenter sends the start action so scanning begins. After a restore, the fragment is instead
   * taken from the bundle in onCreate.
   */
  @Override public void onNewViewStateInstance() {
    scannerFragment = ScannerFragment.newInstance();
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragmentContainer, scannerFragment)
        .commit();
    presenter.startScanner();
  }

  @Override public ProductScannerViewState getViewState() {
    return (ProductScannerViewState) super.getViewState();
  }

  /**
   * Built on first request and cached in the field, so later calls during this activity's life
   * return the same component, and with it the same scoped presenters and dispatcher.
   */
  @Override public BaseActivityComponent getComponent() {
    if (component == null) {
      component = DaggerScannerInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  /**
   * The cast assumes the component came from getComponent above, which always builds a
   * ScannerInjection.Component.
   */
  @Override public void injectComponent(BaseActivityComponent component) {
    ((ScannerInjection.Component) component).inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558457);
    // Location permission is requested only when the feature flag "retail_scanner" is enabled.
    setRequestLocationPermission(Features.get(getContext()).hasFeature("retail_scanner"));

    // ShortcutManager exists only on API 25 and later, so usage of the scan shortcut is reported
    // only on those versions.
    if (SenukaiConstants.isApi25OrLater) {
      getSystemService(ShortcutManager.class).reportShortcutUsed(SenukaiConstants.scanTag);
    }

    fragmentContainer = findViewById(R.id.fragmentContainer);

    if (savedInstanceState != null) {
      scannerFragment =
          (ScannerFragment) getSupportFragmentManager().getFragment(savedInstanceState, "tag.scanner.fragment");
    }

    // The launching intent is checked here and each later intent in onNewIntent, so a shortcut
    // launch is logged whether it starts or reuses the activity.
    checkIfShortcutLaunch(getIntent());
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    checkIfShortcutLaunch(intent);
  }

  private void checkIfShortcutLaunch(Intent intent) {
    if (intent.getBooleanExtra("isShortcutLaunch", false)) {
      presenter.onShortcutLaunch();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(2131623938, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The presenter handles the flash item and returns true for it. Any other item falls through
    // to the base class.
    return presenter.onMenuItemSelected(item.getItemId()) || super.onOptionsItemSelected(item);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved under the same key that onCreate reads, so the recreated activity reuses the existing
    // fragment instead of adding a second one.
    getSupportFragmentManager().putFragment(outState, "tag.scanner.fragment", scannerFragment);
  }

  @Override public void close() {
    finish();
  }

  @Override public void setProduct(ScannerProduct product) {
    // Each scanned product opens a new result dialog with no tag.
    ScannerResultDialog.create(product).show(getSupportFragmentManager(), null);
  }

  /**
   * Any error snackbar still showing is dismissed first, so at most one error snackbar is visible
   * at a time.
   */
  @Override public void showError(String error) {
    dismissError();
    errorSnackbar = Snackbar.make(fragmentContainer, error, Snackbar.LENGTH_SHORT);
    errorSnackbar.show();
  }

  public static void onRationaleActionClicked(PermissionHelper.RationaleCallbackListener listener, View view) {
    if (listener != null) listener.onRequestPermission();
  }

  /**
   * The snackbar is created once and then reused. Its action keeps the listener from the first
   * call, and show() is skipped while it is already visible, so repeated calls do not stack
   * snackbars.
   */
  @Override public void showLocationPermissionRationale(PermissionHelper.RationaleCallbackListener listener) {
    if (permissionSnackbar == null) {
      permissionSnackbar = Snackbar.make(fragmentContainer,
          getString(2131886576),
          Snackbar.LENGTH_INDEFINITE);
      permissionSnackbar.setActionTextColor(Color.WHITE);
      permissionSnackbar.setAction(getString(2131886614),
          view -> onRationaleActionClicked(listener, view));
    }
    if (!permissionSnackbar.isShown()) {
      permissionSnackbar.show();
    }
  }

  @Override public void dismissError() {
    if (errorSnackbar != null && errorSnackbar.isShownOrQueued()) {
      errorSnackbar.dismiss();
    }
  }

  @Override public void toggleFlash() {
    scannerFragment.toggleFlash();
  }
}
