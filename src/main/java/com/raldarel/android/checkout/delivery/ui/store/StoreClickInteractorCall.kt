/*
 * Saves the clicked store's id into the checkout as its warehouseId.
 */
package com.raldarel.android.checkout.delivery.ui.store

import interactor.CheckoutInteractor

internal suspend fun CheckoutInteractor.callStoreClickInteractor(storeId: Long) {
    this.updateCheckout(
        warehouseId = storeId
    )
}
