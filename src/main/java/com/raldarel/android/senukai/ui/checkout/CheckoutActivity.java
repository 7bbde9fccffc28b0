/*
 * Runs the multi-step checkout inside one activity, showing one page fragment at a time in the
 * R.id.fragment container. The presenter picks a page and calls showPage with its tag; showPage
 * sets the title, the step indicator and the toolbar menu group, then a show method reuses a
 * cached fragment or creates one and hands it to replace. Page tags pushed and popped, the current
 * step, edit mode and the Checkout all live in CheckoutViewState. The Checkout is also mirrored in
 * the checkout field. Activity results are held until onPostResume before reaching the presenter,
 * and the tags of cached fragments are saved so the fragments can be found again after recreation.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.androidx.MvpFragment;
import com.raldarel.android.senukai.base.view.androidx.MvpViewStateFragment;
import com.raldarel.android.senukai.base.view.lci.BaseToolbarLciViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethodIdentifier;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentFragment;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationFragment;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryFragment;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.orders.OrderDetailsActivity;

import dagger.Lazy;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CheckoutActivity extends BaseToolbarLciViewStateActivity<View, Checkout, CheckoutView, CheckoutPresenter>
        implements CheckoutView {

    /**
     * These values are both the page names showPage matches against and the fragment manager tags
     * used by replace and onRestoreInstanceState.
     */
    private static final String TAG_COURIER_FORM = "tag.courier.form";
    private static final String TAG_PARCEL_TERMINAL_FORM = "tag.parcel.terminal.form";
    private static final String TAG_PICK_UP_FORM = "tag.pick.up.form";
    private static final String TAG_SHIPPING_METHOD_SELECTION = "tag.shipping.method.selection";
    private static final String TAG_PAYMENT_METHOD_SELECTION = "tag.payment.method.selection";
    private static final String TAG_SUMMARY = "tag.summary";
    private static final String TAG_CONFIRMATION = "tag.confirmation";
    /**
     * Bundle key under which onSaveInstanceState stores the tags of the cached fragments.
     */
    private static final String FRAGMENT_MAP_KEY = "key.fragment.map";
    @Inject public Lazy<CheckoutPresenter> lazyPresenter;
    @Inject public Lazy<CheckoutViewState> lazyViewState;
    /**
     * Every fragment shown so far, keyed by tag. Entries are never removed, so going back to a
     * page reuses its instance and its view state.
     */
    public final ArrayMap<String, MvpViewStateFragment> fragmentsByTag =
            new ArrayMap<>();
    /**
     * The last fragment passed to replace; it is detached when a different page is shown.
     */
    public MvpFragment currentFragment;
    public MaterialDialog progressDialog;
    public MaterialProgressBar progressBar;
    /**
     * Starts as Checkout.empty() and is replaced by updateCheckout or setData.
     */
    public Checkout checkout = Checkout.empty();
    /**
     * Holds at most one activity result until onPostResume. A second result that arrives before
     * then overwrites the first.
     */
    public Runnable pendingResult;
    /**
     * Built once, on the first call to getComponent.
     */
    public CheckoutInjection.Component injectionComponent;
    /**
     * Set in onCreateOptionsMenu. toggleToolbarCancel dereferences it, so showPage needs the menu
     * to have been created first.
     */
    public Menu optionsMenu;

    private void cacheFragment(String tag, MvpViewStateFragment fragment) {
        fragmentsByTag.put(tag, fragment);
    }

    @Nullable
    private MvpViewStateFragment getFragment(String tag) {
        // Returns null for a tag that was never cached. It also returns null for a tag restored
        // with no matching fragment, because that tag was cached with a null value; callers then
        // create a new fragment.
        return fragmentsByTag.containsKey(tag) ? fragmentsByTag.get(tag) : null;
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, CheckoutActivity.class);
    }

    /**
     * Caches newFragment under the tag, then builds one transaction. The previous page is
     * detached, and the new one is re-attached if it was detached, added under its tag if it was
     * never added, or, when it is already attached (the same page shown again), only told to
     * restore its view state.
     */
    private void replace(MvpViewStateFragment newFragment, String fragmentTag) {
        cacheFragment(fragmentTag, newFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipping the detach when the same page is shown again avoids detaching and re-using the
        // fragment in a single transaction.
        if (currentFragment != null && currentFragment != newFragment) {
            transaction.detach(currentFragment);
        }

        if (newFragment.isDetached()) {
            transaction.attach(newFragment);
        } else if (!newFragment.isAdded()) {
            transaction.add(R.id.fragment, newFragment, fragmentTag);
        } else {
            newFragment.onViewStateInstanceRestored(true);
        }

        currentFragment = newFragment;
        transaction.commit();
    }

    private void showConfirmation() {
        MvpViewStateFragment fragment = getFragment(TAG_CONFIRMATION);
        if (fragment == null) {
            // The order is read from the checkout only when the fragment is first created, so
            // later checkout updates do not reach a cached confirmation page.
            fragment = ConfirmationFragment.newInstance(checkout.getOrder());
        }

        replace(fragment, TAG_CONFIRMATION);
    }

    private void showCourierForm() {
        MvpViewStateFragment fragment = getFragment(TAG_COURIER_FORM);
        if (fragment == null) {
            fragment = CourierDeliveryFragment.newInstance();
        }

        replace(fragment, TAG_COURIER_FORM);
    }

    private void showParcelTerminalForm() {
        MvpViewStateFragment fragment = getFragment(TAG_PARCEL_TERMINAL_FORM);
        if (fragment == null) {
            // Parcel terminal and collect-in-store use the same fragment class with different
            // identifiers. They are cached under separate tags, so each keeps its own state.
            fragment = PickupDeliveryFragment.newInstance(ShippingMethodIdentifier.PARCEL_TERMINAL);
        }

        replace(fragment, TAG_PARCEL_TERMINAL_FORM);
    }

    private void showPaymentMethodSelection() {
        MvpViewStateFragment fragment = getFragment(TAG_PAYMENT_METHOD_SELECTION);
        if (fragment == null) {
            fragment = BillPaymentFragment.newInstance();
        }

        replace(fragment, TAG_PAYMENT_METHOD_SELECTION);
    }

    private void showPickUpForm() {
        MvpViewStateFragment fragment = getFragment(TAG_PICK_UP_FORM);
        if (fragment == null) {
            fragment = PickupDeliveryFragment.newInstance(ShippingMethodIdentifier.COLLECT_IN_STORE);
        }

        replace(fragment, TAG_PICK_UP_FORM);
    }

    private void showShippingMethodSelection() {
        MvpViewStateFragment fragment = getFragment(TAG_SHIPPING_METHOD_SELECTION);
        if (fragment == null) {
            // Available shipping methods are captured only at first creation. A cached instance
            // keeps the list it was built with.
            fragment = ShippingMethodSelectionFragment
                    .newInstance(checkout.getAvailiableShippingMethods());
        }

        replace(fragment, TAG_SHIPPING_METHOD_SELECTION);
    }

    private void showSummary() {
        MvpViewStateFragment fragment = getFragment(TAG_SUMMARY);
        if (fragment == null) {
            fragment = new SummaryFragment();
        }

        replace(fragment, TAG_SUMMARY);
    }

    /**
     * Exactly one of the two menu groups is visible: the cancel group when isCancelMode is true,
     * the default group otherwise.
     */
    private void toggleToolbarCancel(boolean isCancelMode) {
        optionsMenu.setGroupVisible(R.id.action_group_cancel, isCancelMode);
        optionsMenu.setGroupVisible(R.id.action_group_default, !isCancelMode);
    }

    /**
     * Calls the superclass back behaviour directly, because this class's onBackPressed override
     * sends back presses to the presenter instead.
     */
    @Override public void close() {
        super.onBackPressed();
    }

    /**
     * Builds the component from the application component and an ActivityModule for this activity,
     * then caches it so every later call returns the same instance.
     */
    @Override public BaseActivityComponent getComponent() {
        if (injectionComponent == null) {
            injectionComponent = DaggerCheckoutInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }

        return injectionComponent;
    }

    @Override public MvpFragment getCurrentPage() {
        return currentFragment;
    }

    @Override public boolean hasData() {
        return checkout != null;
    }

    /**
     * The cast relies on the component having come from getComponent.
     */
    @Override public void injectComponent(BaseActivityComponent component) {
        ((CheckoutInjection.Component) component).inject(this);
    }

    @Override public boolean isEditMode() {
        return getViewState().isEditMode();
    }

    @Override public void loadData(boolean reload) {
        presenter.load(reload);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Delivered to the presenter once the activity has resumed
        pendingResult = () -> presenter.onActivityResult(requestCode, resultCode, intent);
        // The superclass still receives the result, so its own result handling is kept.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back presses never finish the activity here; they go to the presenter, and close() is the
     * path that actually leaves.
     */
    @Override public void onBackPressed() {
        presenter.back();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        setTitle(getString(R.string.title_checkout));
        progressBar = (MaterialProgressBar) findViewById(R.id.progress_bar);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is stored before inflation so toggleToolbarCancel can switch its groups later.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_checkout, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Both cancel items, one in each menu group, trigger the same presenter cancel.
        if (item.getItemId() == R.id.action_cancel || item.getItemId() == R.id.action_cancel_primary) {
            presenter.cancel();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Running the deferred result after super.onPostResume means the presenter reacts only once
     * the activity is resumed. Clearing it afterwards ensures each result is delivered once.
     */
    @Override public void onPostResume() {
        super.onPostResume();
        if (pendingResult != null) {
            pendingResult.run();
            pendingResult = null;
        }
    }

    /**
     * Rebuilds fragmentsByTag from the saved tags by looking up fragments the fragment manager
     * recreated. A tag with no matching fragment is cached as null, which getFragment treats as a
     * missing page.
     */
    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            String[] keys = savedInstanceState.getStringArray(FRAGMENT_MAP_KEY);
            for (String key : keys) {
                cacheFragment(key,
                        (MvpViewStateFragment) getSupportFragmentManager().findFragmentByTag(key));
            }
        }
    }

    /**
     * Only tags are saved; the fragment instances are recreated by the fragment manager. For
     * example, after visiting shipping selection and summary, the array holds those two tags.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String[] keys = new String[fragmentsByTag.keySet().size()];
        outState.putStringArray(FRAGMENT_MAP_KEY, fragmentsByTag.keySet().toArray(keys));
    }

    @Override public void openCategories() {
        startActivity(LobbyActivity.getIntent(getContext(), LobbyTab.CATEGORIES));
    }

    @Override public void openExternalPayment(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override public void openLobby() {
        startActivity(LobbyActivity.getIntent(getContext(), LobbyTab.HOME));
    }

    @Override public void openOrder(Order order) {
        startActivity(OrderDetailsActivity.getIntent(getContext(), order));
    }

    @Override public void openPayment(String url, int requestCode) {
        startActivityForResult(WebPayContainerActivity.getIntent(getContext(), url), requestCode);
    }

    @Nullable @Override public String peakPage() {
        return getViewState().peakPage();
    }

    @Nullable @Override public String popPage() {
        return getViewState().popPage();
    }

    @Override public void pushPage(String page) {
        getViewState().pushPage(page);
    }

    /**
     * The step goes both to the toolbar display and to the view state so it survives recreation.
     */
    @Override public void setCurrentStep(int step) {
        getToolbar().setStep(step);
        getViewState().setStep(step);
    }

    @Override public void setEditMode(boolean editMode) {
        getViewState().setEditMode(editMode);
    }

    @Override public void showErrorMessage(String message) {
        Snackbar.make(findViewById(R.id.fragment), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Every known page except the confirmation shows the step indicator and the cancel group; the
     * confirmation hides the indicator and shows the default group. An unknown tag falls to the
     * default case and changes nothing.
     */
    @Override public void showPage(String page) {
        switch (page) {
            case TAG_SHIPPING_METHOD_SELECTION:
                setTitle(getString(R.string.title_checkout));
                getToolbar().toggleStepIndicator(true);
                toggleToolbarCancel(true);
                showShippingMethodSelection();
                break;
            case TAG_PAYMENT_METHOD_SELECTION:
                setTitle(getString(R.string.title_payment));
                getToolbar().toggleStepIndicator(true);
                toggleToolbarCancel(true);
                showPaymentMethodSelection();
                break;
            case TAG_PARCEL_TERMINAL_FORM:
                setTitle(getString(R.string.title_parcel_terminal));
                getToolbar().toggleStepIndicator(true);
                toggleToolbarCancel(true);
                showParcelTerminalForm();
                break;
            case TAG_SUMMARY:
                setTitle(getString(R.string.description_summary));
                getToolbar().toggleStepIndicator(true);
                toggleToolbarCancel(true);
                showSummary();
                break;
            case TAG_COURIER_FORM:
                setTitle(getString(R.string.title_courier_delivery));
                getToolbar().toggleStepIndicator(true);
                toggleToolbarCancel(true);
                showCourierForm();
                break;
            case TAG_PICK_UP_FORM:
                setTitle(getString(R.string.title_parcel_terminal));
                getToolbar().toggleStepIndicator(true);
                toggleToolbarCancel(true);
                showPickUpForm();
                break;
            case TAG_CONFIRMATION:
                setTitle(getString(R.string.title_thankyou));
                getToolbar().toggleStepIndicator(false);
                toggleToolbarCancel(false);
                showConfirmation();
                break;
            default:
                break;
        }
    }

    /**
     * Inline progress uses the toolbar progress bar. Otherwise a modal, non-cancelable,
     * indeterminate dialog is built once and reused. Hiding dismisses the dialog and hides the bar
     * whatever inline is.
     */
    @Override public void showProgress(boolean show, boolean inline) {
        if (show) {
            if (inline) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                if (progressDialog == null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.content(R.string.app_name_official);
                    builder.cancelable(false);
                    builder.canceledOnTouchOutside(false);
                    builder.progress(true, 0);
                    progressDialog = builder.build();
                }

                // Guard so an already visible dialog is not shown again.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Writing to the view state as well as the field lets the checkout survive recreation.
     */
    @Override public void updateCheckout(Checkout checkout) {
        getViewState().setCheckout(checkout);
        this.checkout = checkout;
    }

    @NonNull @Override public CheckoutPresenter createPresenter() {
        // lazyPresenter is set by injectComponent, so this must run after injection. The same
        // applies to createViewState.
        return lazyPresenter.get();
    }

    @NonNull @Override public Checkout getData() {
        return checkout;
    }

    @Override public CheckoutToolbar getToolbar() {
        return (CheckoutToolbar) super.getToolbar();
    }

    /**
     * Sets checkout before presenter.restore() runs, so the presenter works with the restored
     * data.
     */
    @Override public void setData(Checkout data) {
        checkout = data;
        presenter.restore();
    }

    @NonNull @Override public CheckoutViewState createViewState() {
        return lazyViewState.get();
    }

    @Override public CheckoutViewState getViewState() {
        return (CheckoutViewState) super.getViewState();
    }
}
