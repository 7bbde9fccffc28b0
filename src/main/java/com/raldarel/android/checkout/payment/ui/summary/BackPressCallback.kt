/*
 * Forwards every system back press to the view model's onBackPress, enabled from creation.
 */
package com.raldarel.android.checkout.payment.ui.summary

import androidx.activity.OnBackPressedCallback

class BackPressCallback(val viewModel: PaymentSummaryViewModel) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        viewModel.onBackPress()
    }
}
