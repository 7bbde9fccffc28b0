/*
 * Screen for picking a city: it holds the search input and, on first creation, the list fragment,
 * which gets this activity's extras. Each text change goes through CityQueryPresenter to the
 * dispatcher and is also saved in CityQueryViewState. On restore, the state calls setQuery, which
 * refills the input and sends the text again. The dependency component is built on first request
 * and reused after that.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import dagger.Lazy;

import javax.inject.Inject;

import timber.log.Timber;
import com.jakewharton.rxbinding.widget.RxTextView;

public class CitySelectionActivity extends
        BaseToolbarViewStateActivity<CityQueryView, CityQueryPresenter> implements CityQueryView {

    /**
     * Resolved on first get, in createPresenter; the view state field below is resolved the same
     * way in createViewState.
     */
    @Inject public Lazy<CityQueryPresenter> presenterProvider;
    @Inject public Lazy<CityQueryViewState> viewStateProvider;

    public AddressInjection.Component component;
    public EditText searchInput;

    public static Intent createIntent(Context context) {
        return new Intent(context, CitySelectionActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);
        setToolbarNavigationIcon(2131230937);
        searchInput = findViewById(R.id.searchInput);

        // Only on first creation; after recreation the fragment manager brings back the existing
        // fragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, CitySelectionFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }

        // textChanges emits the current text as soon as it is subscribed, so an initial query goes
        // out at once; the subscription is handed to the presenter.
        presenter.addSubscription(RxTextView.textChanges(searchInput)
                .subscribe(this::onSearchInput, CitySelectionActivity::onSearchError));
    }

    private void onSearchInput(CharSequence text) {
        presenter.queryChange(text);
        // Guarded because text can arrive before a view state has been set.
        if (viewState != null) {
            getViewState().setQuery(text);
        }
    }

    public static void handleError(Throwable error) {
        onSearchError(error);
    }

    private static void onSearchError(Throwable error) {
        Timber.e(error, error.getMessage());
    }

    @Override
    public void setQuery(CharSequence text) {
        // Null text leaves the input unchanged, but the query is still sent and saved below.
        if (text != null) {
            searchInput.setText(text);
            // Moves the cursor to the end of the restored text.
            searchInput.setSelection(text.length());
        }
        presenter.queryChange(text);
        getViewState().setQuery(text);
    }

    @NonNull
    @Override
    public CityQueryPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public CityQueryViewState getViewState() {
        return (CityQueryViewState) super.getViewState();
    }

    @Override
    public ViewState<CityQueryView> createViewState() {
        return viewStateProvider.get();
    }

    /**
     * Nothing to set up for a fresh state; the input's own first emission sends the starting
     * query.
     */
    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public BaseActivityComponent getComponent() {
        // Built once and cached, combining the application component with an activity module for
        // this activity.
        if (this.component == null) {
            this.component = DaggerAddressInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AddressInjection.Component) component).inject(this);
    }
}
