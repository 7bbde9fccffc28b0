/*
 * Hosts the store list in a swipe-to-refresh screen. The presenter loads a
 * StoreListsPresentationModel and hands it to setData, which keeps it for the view state and
 * hasData and passes its stores to the adapter. Location updates go to the adapter, which then
 * adds the nearest stores and distances. Row clicks go to the presenter, which calls back
 * openStoreDetails to launch the details screen with the chosen store. The adapter exists only
 * after onViewCreated, so setData must not arrive earlier, while updateLocation ignores earlier
 * calls.
 */
package com.raldarel.android.senukai.ui.stores;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.StoreListsPresentationModel;
import com.raldarel.android.senukai.data.models.response.stores.Store;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;
import com.tonicartos.superslim.LayoutManager;

import dagger.Lazy;

import javax.inject.Inject;

public class StoreListFragment
        extends BaseLciRefreshFragment<SwipeRefreshLayout, StoreListsPresentationModel, StoreListView, StoreListPresenter>
        implements StoreListView {

    @Inject public Lazy<StoreListPresenter> lazyPresenter;
    @Inject public Lazy<StoreListViewState> lazyViewState;

    public RecyclerView recyclerView;
    public StoreListAdapter adapter;

    /**
     * Starts as an empty model, so hasData and getData work before the first load.
     */
    public StoreListsPresentationModel data = StoreListsPresentationModel.empty();

    public static StoreListFragment newInstance() {
        return new StoreListFragment();
    }

    @Override public SwipeRefreshLayout getSwipeRefreshView() {
        // contentView has the first type parameter's type, here the SwipeRefreshLayout.
        return contentView;
    }

    @Override public boolean hasData() {
        return data.hasData();
    }

    @Override public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((StoresInjection.Component) baseActivityComponent).inject(this);
    }

    @Override public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_store_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        // Created here, after the views exist; row clicks are forwarded to the presenter.
        adapter = new StoreListAdapter(getContext(), store -> presenter.onStoreClicked(store));
        // The SuperSLIM LayoutManager reads the section params that the adapter sets on each row.
        recyclerView.setLayoutManager(new LayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override public StoreListsPresentationModel getData() {
        return data;
    }

    @Override public void setData(StoreListsPresentationModel data) {
        this.data = data;
        adapter.set(data.getStores());
    }

    @Override public void openStoreDetails(Store store) {
        // Passes the store's name along with the store itself.
        startActivity(StoreDetailsActivity.getIntent(getContext(), store.getName(), store));
    }

    @Override public StoreListPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @NonNull @Override public LciViewState<StoreListsPresentationModel, StoreListView> createViewState() {
        return lazyViewState.get();
    }

    @Override public void updateLocation(Location location) {
        if (adapter != null) {
            adapter.setLocation(location);
        }
    }

    /**
     * Routes a click to the presenter the same way as the adapter's listener lambda.
     */
    public static void onStoreClick(StoreListFragment fragment, Store store) {
        fragment.presenter.onStoreClicked(store);
    }
}
