/*
 * List half of city selection: shows cities through CityListSelectionAdapter and copies every list
 * and query it is given into CityListSelectionViewState. Cities are loaded only when a fresh view
 * state is made; after recreation the saved state supplies them. A tapped row goes to the
 * presenter, which has the fragment set the activity result with the city under "result.city" and
 * finish the activity.
 */
package com.raldarel.android.senukai.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class CitySelectionFragment extends
        BaseViewStateFragment<CityListSelectionView, CityListSelectionPresenter> implements CityListSelectionView {

    @Inject public Lazy<CityListSelectionPresenter> presenterProvider;
    @Inject public Lazy<CityListSelectionViewState> viewStateProvider;

    public RecyclerView recyclerView;
    public CityListSelectionAdapter adapter;

    public static CitySelectionFragment newInstance(Bundle extras) {
        CitySelectionFragment fragment = new CitySelectionFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558522, container, false);
        recyclerView = view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is only created here, so setCities and setQuery must not run before
        // onViewCreated; presenter::select binds the presenter present at this point.
        adapter = new CityListSelectionAdapter(getContext(), presenter::select);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
    }

    @Override
    public void setCities(List<City> cities) {
        // The adapter first, then the state, both given the same list; each copies it into a list
        // of its own.
        adapter.setItems(cities);
        getViewState().setCities(cities);
    }

    @Override
    public void setQuery(CharSequence text) {
        // Filters the adapter's full list, then records the text so a restored screen is filtered
        // the same way.
        adapter.setQuery(text);
        getViewState().setQuery(text);
    }

    @Override
    public void setResult(City city) {
        // The result Intent carries the Parcelable City under "result.city" for whoever started
        // this activity.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result.city", city));
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public CityListSelectionPresenter createPresenter() {
        return presenterProvider.get();
    }

    @Override
    public CityListSelectionViewState getViewState() {
        return (CityListSelectionViewState) super.getViewState();
    }

    @Override
    public ViewState<CityListSelectionView> createViewState() {
        return viewStateProvider.get();
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only for a fresh view state, so a restored screen shows the saved cities instead of
        // fetching them again.
        presenter.load();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((AddressInjection.Component) component).inject(this);
    }
}
