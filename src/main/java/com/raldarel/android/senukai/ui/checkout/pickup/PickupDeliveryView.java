/*
 * Screen contract for the pick-up step, driven by its presenter and restored by its view state.
 * getShipmentMethod decides which selection screen opens, and the inherited canContinue gates
 * advancing.
 */
package com.raldarel.android.senukai.ui.checkout.pickup;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethodIdentifier;
import com.raldarel.android.senukai.ui.checkout.CheckoutFragmentState;

import java.util.List;

/**
 * The pick-up step (store pick-up point or parcel terminal) with the person who collects the
 * parcel (the claimer).
 */
public interface PickupDeliveryView extends BaseMvpView, CheckoutFragmentState {

    ShippingMethodIdentifier getShipmentMethod();

    void openNewClaimerCreation();

    void openParcelTerminalSelection();

    void openPickupPointSelection();

    void setAdvanceEnabled(boolean canContinue);

    /**
     * notifyChange is true when the presenter reports a user's choice and false when the view
     * state restores one.
     */
    void setClaimer(Address address, boolean notifyChange);

    void setClaimers(List<Address> claimers);

    void setPickUpPoint(PickUpPoint pickUpPoint);

    void setShippingMethod(ShippingMethodIdentifier shippingMethodIdentifier);
}
