/*
 * Intercepts every system back press, since the callback starts enabled, and emits it into the
 * view model's backPressClicks stream.
 */
package com.raldarel.android.checkout.success

import androidx.activity.OnBackPressedCallback

class BackPressHandler(private val viewModel: CheckoutSuccessViewModel) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        viewModel.backPressClicks.tryEmit(Unit)
    }
}
