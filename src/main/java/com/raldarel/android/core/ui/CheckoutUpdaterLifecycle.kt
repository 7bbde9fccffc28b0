/*
 * Sets the checkout updater state to true on ON_RESUME, and to false for any other event or for
 * null.
 */
package com.raldarel.android.core.ui

import androidx.lifecycle.Lifecycle

fun CheckoutUpdaterLifecycle(
    viewModel: MainViewModel,
): suspend (Lifecycle.Event?) -> Unit = { lifecycle ->
    viewModel.checkoutUpdater.state.value = lifecycle == Lifecycle.Event.ON_RESUME
}
