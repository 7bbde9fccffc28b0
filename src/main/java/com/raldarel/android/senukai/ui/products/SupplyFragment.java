/*
 * Shows stores that stock a product in a SupplyAdapter list and opens a store's detail screen when
 * one is tapped. The store list arrives in the fragment arguments and goes through
 * SupplyPresenter.load back into setData. Location updates arrive through updateLocation and
 * re-sort the adapter. Taps go through the presenter, which calls openStore.
 */
package com.raldarel.android.senukai.ui.products;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.ui.stores.StoreDetailsActivity;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SupplyFragment extends BaseMvpFragment<SupplyView, SupplyPresenter> implements SupplyView {

    /**
     * Must match the key that newInstance(ArrayList) writes, because onActivityCreated reads the
     * list back with it.
     */
    private static final String EXTRA_CITY_SUPPLY = "extra.city.supply";

    public Lazy<SupplyPresenter> presenterLazy;

    public SupplyAdapter adapter;

    public RecyclerView recyclerView;

    public static SupplyFragment newInstance(ArrayList<StoreSupply> storeSupply) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_CITY_SUPPLY, storeSupply);
        return newInstance(bundle);
    }

    /**
     * Lets the arguments be rebuilt from a saved Bundle without repacking the list.
     */
    public static SupplyFragment newInstance(Bundle args) {
        final SupplyFragment fragment = new SupplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ProductInjection.Component) component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, not with the view. It outlives view recreation and keeps
        // its items and location.
        adapter = new SupplyAdapter(this::handleStoreTapped);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supply_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
        // Reattaches the same adapter to each new RecyclerView, so a recreated view shows the
        // existing rows.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments the presenter gets an empty list.
        List<StoreSupply> products = Collections.emptyList();
        Bundle bundle = getArguments();
        if (bundle != null) {
            products = bundle.getParcelableArrayList(EXTRA_CITY_SUPPLY);
        }
        // Runs on every activity creation, so the list is reloaded from the arguments each time.
        presenter.load(products);
    }

    /**
     * The position is ignored. The presenter needs only the store.
     */
    private void handleStoreTapped(StoreSupply item, int position) {
        presenter.onStoreClick(item);
    }

    @Override
    public SupplyPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void updateLocation(Location location) {
        // Location actions can arrive before onCreate has built the adapter. They are dropped in
        // that case.
        if (adapter != null) {
            adapter.setLocation(location);
        }
    }

    @Override
    public void setData(List<StoreSupply> items) {
        // adapter.set sorts the given list in place when a location is already known.
        adapter.set(items);
    }

    @Override
    public void openStore(String name, long id) {
        startActivity(StoreDetailsActivity.getIntent(getContext(), name, id));
    }

    /**
     * Entry point for CheckoutCallbackDispatcher.
     */
    public static void onStoreTapped(SupplyFragment fragment, StoreSupply item, int position) {
        fragment.handleStoreTapped(item, position);
    }
}
