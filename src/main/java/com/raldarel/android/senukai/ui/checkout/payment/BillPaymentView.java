/*
 * Screen contract that a presenter drives for the payment step: besides the base view and checkout
 * step state, it opens screens for adding or editing a billing address and for picking a bank
 * link, and shows saved addresses and whether the step may advance.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.ui.checkout.CheckoutFragmentState;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment step: the payment method and the billing address of the order.
 */
public interface BillPaymentView extends BaseMvpView, CheckoutFragmentState {

    void openAddressCreation();

    void openAddressEdit(Address address);

    /**
     * selectedId is the id of the bank link to show as chosen on the picking screen.
     */
    void openBankLinkSelection(ArrayList<PaymentMethod> bankLinks, long selectedId);

    void setAddresses(List<Address> addresses);

    void setAdvanceEnabled(boolean canContinue);
}
