/*
 * The shipping method selection screen, built on BaseSelectionFragment, with its presenter and
 * adapter injected from the checkout component. onAttach rejects any host activity that is not a
 * CheckoutView. After the activity is created, the fragment reads the order from that host and
 * preselects the order's shipping method in the adapter. It then asks the presenter to dispatch a
 * checkout page update.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.selection.BaseSelectionAdapter;
import com.raldarel.android.senukai.base.selection.BaseSelectionFragment;
import com.raldarel.android.senukai.base.selection.BaseSelectionView;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethod;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.checkout.CheckoutView;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public class ShippingMethodSelectionFragment extends BaseSelectionFragment
        <BaseSelectionView<ShippingMethod>, ShippingMethod> {

    public Lazy<ShippingMethodSelectionPresenter> presenterLazy;

    public Lazy<ShippingMethodSelectionAdapter> adapterLazy;

    /**
     * A null list leaves the fragment with no arguments at all. Otherwise the list is copied into
     * an ArrayList, because putParcelableArrayList accepts only that type.
     */
    public static ShippingMethodSelectionFragment newInstance(List<ShippingMethod> shippingMethods) {
        ShippingMethodSelectionFragment fragment = new ShippingMethodSelectionFragment();
        if (shippingMethods != null) {
            Bundle data = new Bundle();
            data.putParcelableArrayList("extra.selection.items",
                    new ArrayList<>(shippingMethods));
            fragment.setArguments(data);
        }
        return fragment;
    }

    @Override
    public BaseSelectionAdapter<ShippingMethod> createAdapter() {
        return adapterLazy.get();
    }

    @Override
    public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((CheckoutInjection.Component) baseActivityComponent).inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast relies on onAttach having already thrown for any other kind of activity.
        Order order = ((CheckoutView) requireActivity()).getData().getOrder();
        if (order != null) {
            // If the order has no shipping method, the adapter's select receives null and changes
            // nothing.
            getAdapter().select(order.getShippingMethod());
        }
        // Runs whether or not an order exists, so the page update is always requested once the
        // activity is created.
        getPresenter().update();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here stops the fragment before onActivityCreated can cast the activity.
        if (!(activity instanceof CheckoutView)) {
            throw new RuntimeException("Container activity myst be an instance of CheckoutView");
        }
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public ShippingMethodSelectionAdapter getAdapter() {
        // Narrows the type for select. The cast holds because createAdapter returns the object
        // from adapterLazy, which is a ShippingMethodSelectionAdapter.
        return (ShippingMethodSelectionAdapter) super.getAdapter();
    }

    @NonNull
    @Override
    public ShippingMethodSelectionPresenter getPresenter() {
        return (ShippingMethodSelectionPresenter) super.getPresenter();
    }

    @NonNull
    @Override
    public ShippingMethodSelectionPresenter createPresenter() {
        // Dagger's DoubleCheck wrapper makes repeated calls return the same presenter.
        return presenterLazy.get();
    }

}
