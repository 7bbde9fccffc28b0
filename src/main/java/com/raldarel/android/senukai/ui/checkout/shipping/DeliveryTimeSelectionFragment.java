/*
 * Hosts the delivery time list in an MVP fragment whose presenter and view state come from the
 * checkout injection component. Callers pass the list and the preselected id as arguments.
 * onNewViewStateInstance builds the adapter and loads them, and onActivityCreated attaches the
 * adapter to the RecyclerView. A row tap reaches onItemSelected, which hands the adapter's choice
 * to the presenter. The presenter then calls setResult and close, returning the chosen
 * DeliveryTime to the host activity with RESULT_OK and finishing it.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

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

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public class DeliveryTimeSelectionFragment extends BaseViewStateFragment<DeliveryTimeSelectionView,
        DeliveryTimeSelectionPresenter> implements DeliveryTimeSelectionView,
        DeliveryTimeSelectionAdapter.OnItemSelectListener {

    /**
     * Both Lazy fields are filled by the members injector. createPresenter and createViewState
     * call get() on them.
     */
    public Lazy<DeliveryTimeSelectionPresenter> presenterLazy;
    public Lazy<DeliveryTimeSelectionViewState> viewStateLazy;

    public DeliveryTimeSelectionAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Packs the list and the selected id under the keys that onNewViewStateInstance reads back.
     */
    public static DeliveryTimeSelectionFragment newInstance(ArrayList<DeliveryTime> deliveryTimes,
                                                            long deliveryTimeId) {
        Bundle data = new Bundle();
        data.putParcelableArrayList("extra.delivery.times", deliveryTimes);
        data.putLong("extra.selected.id", deliveryTimeId);
        return newInstance(data);
    }

    public static DeliveryTimeSelectionFragment newInstance(Bundle data) {
        DeliveryTimeSelectionFragment fragment = new DeliveryTimeSelectionFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment, so any result set through
        // setResult is delivered at that point.
        getActivity().finish();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return viewStateLazy.get();
    }

    @NonNull
    @Override
    public DeliveryTimeSelectionPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((CheckoutInjection.Component) baseActivityComponent).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // LinearLayoutManager lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558509, container, false);

        recyclerView = view.findViewById(2131362338);

        return view;
    }

    @Override
    public void onItemSelected() {
        // getSeleceted can return null, and the presenter ignores a null choice.
        presenter.select(adapter.getSeleceted());
    }

    @Override
    public void onNewViewStateInstance() {
        // The header text comes from a string resource, and this fragment is the click listener.
        adapter = new DeliveryTimeSelectionAdapter(getString(2131886586), this);
        Bundle data = getArguments();
        if (data != null) {
            // Without arguments the adapter stays empty and shows only the header. A missing id
            // reads as 0, which preselects nothing unless some item has id 0.
            setDeliveryTimes(data.getParcelableArrayList("extra.delivery.times"),
                    data.getLong("extra.selected.id", 0));
        }
    }

    @Override
    public void setDeliveryTimes(List<DeliveryTime> deliveryTimes, long selectedId) {
        adapter.setItems(deliveryTimes, selectedId);
    }

    @Override
    public void setResult(DeliveryTime deliveryTime) {
        // The chosen item travels as a Parcelable extra under "result.delivery.time" in the intent
        // the caller receives.
        getActivity().setResult(Activity.RESULT_OK,
                new Intent().putExtra("result.delivery.time", deliveryTime));
    }
}
