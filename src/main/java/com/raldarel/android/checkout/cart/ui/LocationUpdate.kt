/*
 * Passes the given location to the view model's location provider.
 */
package com.raldarel.android.checkout.cart.ui

import android.location.Location

suspend fun handleLocation(viewModel: CartViewModel, it: Location) {
    viewModel.locationProvider.onLocation(it)
}
