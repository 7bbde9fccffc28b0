/*
 * Click listener for the address controls of BillPaymentFragment. Kind 0 calls onAddressClick, 1
 * calls onAddAddressClick, and any other value calls onEditAddressClick, each with the fragment
 * and the clicked view.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.view.View;

public final class BillPaymentClickListener implements View.OnClickListener {

    public final BillPaymentFragment fragment;

    public final int kind;

    public BillPaymentClickListener(BillPaymentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Routes the click to the fragment handler selected by kind.
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: BillPaymentFragment.onAddressClick(fragment, view); return;
            case 1: BillPaymentFragment.onAddAddressClick(fragment, view); return;
            // This is the default branch, so every kind other than 0 or 1 leads to editing.
            default: BillPaymentFragment.onEditAddressClick(fragment, view); return;
        }
    }
}
