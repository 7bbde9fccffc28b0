/*
 * Hosts the loyalty card lookup flow in one activity that swaps fragments inside
 * R.id.activity_content. The presenter drives navigation through pushPage, popPage and peakPage,
 * which go to a page stack in LoyaltyFindViewState, and through showPage, which maps a page tag to
 * a fragment and shows it with replace. Fragments are kept in fragmentCache by tag so search
 * screens can be reused. Only the cache's tags are saved in the bundle, and the fragments are
 * looked up again from the fragment manager on restore. Back presses go to the presenter, and
 * close performs the real back navigation.
 */
package com.raldarel.android.senukai.ui.loyalty.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.base.view.androidx.MvpFragment;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.loyalty.LoyaltyCard;
import com.raldarel.android.senukai.data.models.response.loyalty.LoyaltySearchMethod;
import com.raldarel.android.senukai.ui.loyalty.DaggerLoyaltyInjection_Component;
import com.raldarel.android.senukai.ui.loyalty.LoyaltyConfirmationActivity;
import com.raldarel.android.senukai.ui.loyalty.LoyaltyInjection;
import com.raldarel.android.senukai.utils.TypeUtils;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class LoyaltyFindActivity extends BaseToolbarViewStateActivity<LoyaltyFindView, LoyaltyFindPresenter> implements LoyaltyFindView {

    @Inject
    public Lazy<LoyaltyFindPresenter> presenterProvider;
    @Inject
    public Lazy<LoyaltyFindViewState> viewStateProvider;

    /**
     * Maps each page tag to the fragment last shown under it. Only the keys are persisted;
     * onRestoreInstanceState fills the values again from the fragment manager.
     */
    public final ArrayMap<String, MvpFragment> fragmentCache = new ArrayMap<>();
    public LoyaltyInjection.Component component;
    /**
     * The fragment last passed to replace. The next replace detaches it, and getCurrentPage
     * returns it.
     */
    public MvpFragment currentFragment;

    private void cacheFragment(String tag, MvpFragment fragment) {
        fragmentCache.put(tag, fragment);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LoyaltyFindActivity.class);
    }

    @Nullable
    private MvpFragment getFragment(String tagName) {
        // A tag that was never cached returns null, and so does a restored tag whose fragment the
        // manager no longer had. In both cases the caller builds a fresh instance.
        if (fragmentCache.containsKey(tagName))
            return fragmentCache.get(tagName);
        return null;
    }

    /**
     * Puts the given fragment in the cache and, in a single transaction, hides the old page and
     * shows the new one.
     */
    private void replace(MvpFragment fragment, String tagName) {
        cacheFragment(tagName, fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // Detaching keeps the old fragment and its state in the manager, so a later replace
            // can attach it again instead of adding it.
            transaction.detach(currentFragment);
        }

        // A previously detached fragment is reattached and a new one is added under its tag. One
        // that is already added and attached is left alone.
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(R.id.activity_content, fragment, tagName);
        }
        // Removes any other fragment registered under the same tag, such as an earlier results or
        // activation instance, so each tag points to one fragment.
        Fragment removeFrag = getSupportFragmentManager().findFragmentByTag(tagName);
        if (removeFrag != null && removeFrag != fragment)
            transaction.remove(removeFrag);
        currentFragment = fragment;
        // commit() schedules the transaction to run later on the main thread; it does not run
        // immediately.
        transaction.commit();
    }

    private void showActivation(String activationType) {
        setTitle(getString(R.string.loyalty_find_search_title));
        // Activation and results fragments are built anew on each call with the current arguments
        // and are never taken from the cache.
        replace(LoyaltyActivationFragment.newInstance(activationType), "tag.activation");
    }

    private void showSearchByCardNumber() {
        setTitle(getString(R.string.loyalty_find_search_title));
        MvpFragment fragment = getFragment("tag.search.by.card.number");
        if (fragment == null)
            fragment = LoyaltySearchByCardNumberFragment.newInstance();
        replace(fragment, "tag.search.by.card.number");
    }

    private void showSearchByCredentials() {
        setTitle(getString(R.string.loyalty_find_search_title));
        MvpFragment fragment = getFragment("tag.search.by.credentials");
        if (fragment == null)
            fragment = LoyaltySearchByCredentialsFragment.newInstance();
        replace(fragment, "tag.search.by.credentials");
    }

    private void showSearchResults(ArrayList<LoyaltyCard> result) {
        setTitle(getString(R.string.loyalty_find_search_title));
        replace(LoyaltyResultFragment.newInstance(result), "tag.search.results");
    }

    private void showSearchType() {
        setTitle(getString(R.string.loyalty_find_search_title));
        MvpFragment fragment = getFragment("tag.search.type");
        if (fragment == null)
            fragment = LoyaltySearchMethodSelectionFragment.newInstance(LoyaltySearchMethod.base(getContext()));
        replace(fragment, "tag.search.type");
    }

    @Override
    public void close() {
        // Calls super directly to skip the overridden onBackPressed, which would hand control back
        // to presenter.back.
        super.onBackPressed();
    }

    @NonNull
    @Override
    public ViewState<LoyaltyFindView> createViewState() {
        return viewStateProvider.get();
    }

    @Override
    public BaseActivityComponent getComponent() {
        // The component is built once, on the first call, from the application component and an
        // ActivityModule bound to this activity. Later calls reuse it.
        if (component == null) {
            component = DaggerLoyaltyInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public MvpView getCurrentPage() {
        return currentFragment;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((LoyaltyInjection.Component) component).inject(this);
    }

    @Override
    public void onBackPressed() {
        // The system back action goes to the presenter instead of finishing the activity. The
        // default behavior runs only through close.
        presenter.back();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_find);
    }

    @Override
    public void onNewViewStateInstance() {
        // Mosby calls this when no view state was restored, so the presenter starts the flow from
        // the beginning. After recreation, onViewStateInstanceRestored calls restore instead.
        presenter.init();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Each tag saved by onSaveInstanceState is paired with the fragment the manager
            // restored under that tag, which rebuilds the cache.
            String[] tags = savedInstanceState.getStringArray("fragment.map");
            for (String tag : tags) {
                cacheFragment(tag,
                        (MvpFragment) getSupportFragmentManager().findFragmentByTag(tag));
            }

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The array is sized to the key count, so toArray fills this array instead of allocating a
        // new one.
        String[] tags = new String[fragmentCache.keySet().size()];
        outState.putStringArray("fragment.map", fragmentCache.keySet().toArray(tags));
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        super.onViewStateInstanceRestored(instanceStateRetained);
        presenter.restore();
    }

    @Override
    public void openConfirmation(String type, String phoneOrEmail) {
        startActivity(LoyaltyConfirmationActivity.createIntent(getContext(), type, phoneOrEmail));
    }

    @NonNull
    @Override
    public LoyaltyFindPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Nullable
    @Override
    public String peakPage() {
        // The page stack lives in the view state, so it survives recreation together with the
        // results and the activation type.
        return getViewState().peakPage();
    }

    @Nullable
    @Override
    public String popPage() {
        return getViewState().popPage();
    }

    @Override
    public void pushPage(String page) {
        getViewState().pushPage(page);
    }

    @Override
    public void setActivationType(String activationType) {
        getViewState().setActivationType(activationType);
    }


    @Override
    public void setResults(List<LoyaltyCard> results) {
        getViewState().setResults(results);
    }

    @Override
    public void showPage(String page) {
        // A null page throws here. An unknown tag matches no case and leaves the screen unchanged.
        switch (Objects.requireNonNull(page)) {
            case "tag.search.results":
                // setResults accepts any List, but the results fragment needs an ArrayList for its
                // bundle. The stored results are therefore checked against ArrayList.class before
                // the cast, and the page is shown only if the check passes.
                TypeUtils.doIf(getViewState().getResults(), ArrayList.class,
                        arrayList -> showSearchResults((ArrayList<LoyaltyCard>) arrayList));
                break;
            case "tag.search.by.credentials":
                showSearchByCredentials();
                break;
            case "tag.search.by.card.number":
                showSearchByCardNumber();
                break;
            case "tag.search.type":
                showSearchType();
                break;
            case "tag.activation":
                showActivation(getViewState().getActivationType());
                break;
        }
    }

    @Override
    public LoyaltyFindViewState getViewState() {
        // Narrows Mosby's view state to the concrete type that createViewState supplies.
        return (LoyaltyFindViewState) super.getViewState();
    }
}
