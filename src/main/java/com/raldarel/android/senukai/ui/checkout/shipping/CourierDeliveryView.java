package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.ui.checkout.CheckoutFragmentState;

import java.util.List;

/**
 * The courier step: the saved delivery ("courier") addresses, the one on the order, and the way
 * to add a new one.
 */
public interface CourierDeliveryView extends BaseMvpView, CheckoutFragmentState {

    void openNewAddressCreation();

    void setAddresses(List<Address> addresses);

    void setAddress(Address address, boolean notifyChange);

    void setAdvanceEnabled(boolean canContinue);
}
