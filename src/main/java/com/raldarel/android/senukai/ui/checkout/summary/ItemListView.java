/*
 * Defines the contract ItemListFragment implements: setItems accepts null for either list, and
 * setPrice takes the total that is shown formatted as currency.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;

import java.util.List;

interface ItemListView extends BaseMvpView {

    void setItems(@Nullable List<CartItem> items, @Nullable List<ServiceItem> services);

    void setPrice(Double price);
}
