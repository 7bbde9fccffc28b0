/*
 * Shows the pick-up points in a list filtered by the search query and returns the tapped point to
 * the launching activity. The full point list comes from the fragment arguments and, like the
 * query, is kept in the view state. Each change to either calls presenter.refresh, which filters
 * in the background and hands the result back through setDisplayedParcelTerminals to the adapter.
 * Selecting a row sets RESULT_OK with the point and finishes the activity.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ParcelTerminalSelectionFragment extends BaseViewStateFragment<ParcelTerminalSelectionView, ParcelTerminalSelectionPresenter> implements ParcelTerminalSelectionView {

    public ParcelTerminalSelectionAdapter terminalAdapter;

    public RecyclerView recyclerView;

    /**
     * Stores the list under the same key the activity's intent uses, so both factory paths feed
     * onNewViewStateInstance alike.
     */
    public static ParcelTerminalSelectionFragment newInstance(ArrayList<PickUpPoint> list) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra.pick.up.points", list);
        return newInstance(bundle);
    }

    public static ParcelTerminalSelectionFragment newInstance(Bundle bundle) {
        ParcelTerminalSelectionFragment fragment = new ParcelTerminalSelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((CheckoutInjection.Component) baseActivityComponent).inject(this);
    }

    @Override
    public ParcelTerminalSelectionViewState getViewState() {
        return (ParcelTerminalSelectionViewState) super.getViewState();
    }

    @Override
    public ParcelTerminalSelectionViewState createViewState() {
        // The Lazy wraps a double-checked provider, so one view state object is reused for this
        // fragment instance.
        return viewStateProvider.get();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_parcel_terminal_selection, viewGroup, false);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        return inflate;
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs for a new view state. A missing list becomes an empty one, so the presenter gets an
        // empty list rather than null; with no arguments at all, nothing is stored.
        Bundle arguments = getArguments();
        if (arguments != null) {
            List parcelableArrayList = arguments.getParcelableArrayList("extra.pick.up.points");
            if (parcelableArrayList == null) {
                parcelableArrayList = Collections.emptyList();
            }
            setAvailableParcelTerminals(parcelableArrayList);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Tapping a row calls presenter.select, which sets the activity result and closes the
        // activity.
        terminalAdapter = new ParcelTerminalSelectionAdapter(presenter::select);
        recyclerView.setAdapter(terminalAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
        Utils.initTouchOutsideEditText(recyclerView, getActivity());
    }

    @Override
    public List<PickUpPoint> getAvailableParcelTerminals() {
        return getViewState().getParcelTerminals();
    }

    @Override
    public String getQuery() {
        return getViewState().getQuery();
    }

    @Override
    public void setQuery(String query) {
        // The query is stored before refresh because the presenter's filter reads it back through
        // getQuery.
        getViewState().setQuery(query);
        presenter.refresh();
    }

    @Override
    public void setAvailableParcelTerminals(List<PickUpPoint> list) {
        // Same order as setQuery: store first, because refresh reads the list back through
        // getAvailableParcelTerminals.
        getViewState().setParcelTerminals(list);
        presenter.refresh();
    }

    @Override
    public void setDisplayedParcelTerminals(List<PickUpPoint> list) {
        // Receives the filtered list. terminalAdapter is created in onViewCreated, so this needs
        // the view to exist.
        this.terminalAdapter.setItems(list);
    }

    @Override
    public void setResult(PickUpPoint pickUpPoint) {
        // The point is returned under result.pick.up.point with RESULT_OK. It is set before close
        // so the activity finishes with it.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result.pick.up.point", pickUpPoint));
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    @NonNull
    public ParcelTerminalSelectionPresenter createPresenter() {
        return presenterProvider.get();
    }

    public Lazy<ParcelTerminalSelectionPresenter> presenterProvider;

    public Lazy<ParcelTerminalSelectionViewState> viewStateProvider;
}
