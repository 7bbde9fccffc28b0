/*
 * Exposes one BillPaymentFragment through two callbacks: call() reports whether the fragment's
 * form is valid, and onItemSelected passes a chosen Address on to the fragment.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.utils.ViewUtils;

public final class BillPaymentAddressListener implements ViewUtils.Func1, AddressSelectionAdapter.OnItemSelectListener {

    public final BillPaymentFragment fragment;

    public BillPaymentAddressListener(BillPaymentFragment fragment, int kind) {
        this.fragment = fragment;
    }

    /**
     * Satisfies ViewUtils.Func1 by delegating to the fragment's static validity check.
     */
    @Override
    public boolean call() {
        return BillPaymentFragment.isFormValid(fragment);
    }

    @Override
    public void onItemSelected(Address address) {
        BillPaymentFragment.onAddressSelected(fragment, address);
    }
}
