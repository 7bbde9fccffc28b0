/*
 * Runs the interactor call behind a back press, restoring the previous delivery method.
 */
package com.raldarel.android.checkout.delivery.ui.store

import interactor.CheckoutInteractor

internal suspend fun CheckoutInteractor.callBackPressesInteractor() {
    this.resetCheckoutDeliveryMethodToPreviousState()
}
