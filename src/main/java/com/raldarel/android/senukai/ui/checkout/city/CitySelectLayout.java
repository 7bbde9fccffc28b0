/*
 * Frame layout that shows a city spinner, or a loading view while the cities load, and keeps the
 * chosen city in a CitySelectViewState. The presenter and view state come from injected Lazy
 * providers and are created on first use. A new view state starts the presenter's load, which
 * later calls setCities. A city id requested before the list arrives is held in pendingSelection
 * and applied once setCities fills the adapter, and every selection change, whether by the user or
 * by code, is copied into the view state.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFrameLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cities.City;

import dagger.Lazy;

import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class CitySelectLayout extends BaseMvpViewStateFrameLayout<CitySelectView, CitySelectPresenter> implements CitySelectView {

    public FrameLayout loadingView;

    public AppCompatSpinner spinner;
    public CitySelectAdapter adapter;

    public Lazy<CitySelectPresenter> presenterLazy;
    public Lazy<CitySelectViewState> viewStateLazy;

    // City id to select once the city list has been loaded
    public Long pendingSelection = null;

    public CitySelectLayout(Context context) {
        super(context);
        init();
    }

    public CitySelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CitySelectLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls init, so the views, adapter and listener are set up whichever
     * constructor the framework uses.
     */
    private void init() {
        inflate(getContext(), R.layout.l_city_select, this);
        loadingView = findViewById(R.id.loading_view);
        spinner = findViewById(R.id.city_name);
        adapter = new CitySelectAdapter(getContext());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // User picks go straight into the view state, so a saved state restores the latest
                // choice.
                getViewState().setSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((CityLayoutInjection.Component) component).inject(this);
    }

    @NonNull
    @Override
    public CitySelectPresenter createPresenter() {
        return presenterLazy.get();
    }

    @NonNull
    @Override
    public ViewState<CitySelectView> createViewState() {
        return viewStateLazy.get();
    }

    @Override
    public void onNewViewStateInstance() {
        // Loading happens only for a new view state; a restored one supplies its cities and
        // position through apply instead.
        presenter.load();
    }

    @Override
    public CitySelectViewState getViewState() {
        return (CitySelectViewState) super.getViewState();
    }

    @Override
    public void showContent() {
        loadingView.setVisibility(GONE);
        spinner.setVisibility(VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
        spinner.setVisibility(GONE);
    }

    public City getSelected() {
        Object selectedItem = spinner.getSelectedItem();
        return selectedItem != null ? (City) selectedItem : null;
    }

    @Override
    public void setCities(List<City> cities) {
        adapter.clear();
        adapter.addAll(cities);
        adapter.notifyDataSetChanged();
        // The view state keeps the same list reference, so it can be saved and reapplied later.
        getViewState().setCities(cities);
        if (pendingSelection != null) {
            // The Long unboxes to the long overload, so the stored id is resolved now that the
            // adapter is filled; if the list came back empty, the id stays pending.
            setSelected(pendingSelection);
        }
    }

    @Override
    public void setSelected(int position) {
        spinner.setSelection(position);
        getViewState().setSelected(position);
    }

    @Override
    public void setSelected(long id) {
        if (!adapter.isEmpty()) {
            // Example: with cities of ids 5, 9 and 12, setSelected(9L) selects position 1, and an
            // unknown id selects position 0.
            setSelected(adapter.getItemPosition(id));
            pendingSelection = null;
        } else {
            // The cities have not arrived yet, so the id is kept for setCities to replay; a later
            // call replaces it.
            pendingSelection = id;
        }
    }

    @Override
    public String getString(@StringRes int stringResId) {
        return getContext().getString(stringResId);
    }
}
