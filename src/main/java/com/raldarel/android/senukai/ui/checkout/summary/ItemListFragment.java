/*
 * Shows a read-only list of cart items and extra services, with a formatted total price, and takes
 * all of its data from the fragment arguments. newInstance packs the price and both lists into a
 * Bundle. onCreateView binds the list and price views, and onActivityCreated builds the adapter
 * before reading the arguments back into setItems and setPrice. Both setters rely on that order,
 * because they need the views and the adapter to exist. The presenter comes from an injected Lazy,
 * which createPresenter resolves.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.ListUtils;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemListFragment extends BaseMvpFragment<ItemListView, ItemListPresenter> implements ItemListView {

    /**
     * These Bundle keys must match between newInstance and onActivityCreated. A missing items or
     * services key reaches setItems as null and becomes an empty list, and a missing price key
     * falls back to 0.
     */
    private static final String EXTRA_PRICE = "extra.price";
    private static final String EXTRA_ITEMS = "extra.items";
    private static final String EXTRA_SERVICES = "extra.services";

    public RecyclerView recyclerView;
    public TextView priceText;

    public Lazy<ItemListPresenter> lazyPresenter;

    public ItemListAdapter adapter;

    /**
     * putDouble takes a primitive, so price is unboxed here and a null would throw
     * NullPointerException before the Bundle is built.
     */
    public static ItemListFragment newInstance(@NonNull Double price,
                                               @NonNull ArrayList<CartItem> items,
                                               @NonNull ArrayList<ServiceItem> services) {
        Bundle args = new Bundle();
        args.putDouble(EXTRA_PRICE, price);
        args.putParcelableArrayList(EXTRA_ITEMS, items);
        args.putParcelableArrayList(EXTRA_SERVICES, services);
        return newInstance(args);
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((CheckoutInjection.Component) component).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here rather than in onCreateView, so setItems can only work once
        // onActivityCreated has reached this line.
        adapter = new ItemListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));

        // Items are pushed before the price, but each setter touches only its own view, so the two
        // calls are independent. The price label is filled only when arguments exist.
        Bundle args = getArguments();
        if (args != null) {
            setItems(args.getParcelableArrayList(EXTRA_ITEMS), args.getParcelableArrayList(EXTRA_SERVICES));
            setPrice(args.getDouble(EXTRA_PRICE, 0));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558511, container, false);
        recyclerView = (RecyclerView) view.findViewById(2131362338);
        priceText = (TextView) view.findViewById(2131362844);
        return view;
    }

    @Override
    public void setItems(@Nullable List<CartItem> items, @Nullable List<ServiceItem> services) {
        // Each null list becomes an empty one, so ListUtils.concat always receives two lists and
        // the adapter gets one combined list of items and services.
        if (items == null) {
            items = Collections.emptyList();
        }
        if (services == null) {
            services = Collections.emptyList();
        }
        adapter.setItems(ListUtils.concat(items, services));
    }

    @Override
    public void setPrice(Double price) {
        priceText.setText(CurrencyUtils.formatCurrency(price));
    }

    @NonNull
    @Override
    public ItemListPresenter createPresenter() {
        // lazyPresenter is a DoubleCheck lazy, so repeated calls return the same presenter
        // instance.
        return lazyPresenter.get();
    }

    /**
     * The shared factory attaches the given Bundle as the arguments, and onActivityCreated later
     * reads them back.
     */
    public static ItemListFragment newInstance(Bundle args) {
        ItemListFragment fragment = new ItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
