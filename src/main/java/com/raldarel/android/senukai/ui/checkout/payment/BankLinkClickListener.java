/*
 * One click listener that serves three handlers, picked by kind: 0 and 1 call
 * BillPaymentFragment's static confirm and cancel handlers, and any other value calls
 * onItemClicked on a SingleSelectViewHolder.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.view.View;

public final class BankLinkClickListener implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public BankLinkClickListener(BankLinkSelectionAdapter.SingleSelectViewHolder target) {
        // The kind is fixed at 2, so onClick takes the default branch, whose cast matches this
        // target.
        this.kind = 2;
        this.target = target;
    }

    public BankLinkClickListener(BillPaymentFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Routes the click to the handler selected by kind.
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: BillPaymentFragment.onConfirmClick((BillPaymentFragment) target, view); return;
            case 1: BillPaymentFragment.onCancelClick((BillPaymentFragment) target, view); return;
            default: ((BankLinkSelectionAdapter.SingleSelectViewHolder) target).onItemClicked(view);
        }
    }
}
