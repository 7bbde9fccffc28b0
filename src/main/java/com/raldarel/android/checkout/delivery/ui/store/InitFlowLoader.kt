/*
 * Initialisation step that selects the given delivery option type through the view model's
 * checkout interactor.
 */
package com.raldarel.android.checkout.delivery.ui.store

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType

internal suspend fun StoreSearchViewModel.initDeliveryOption(type: CheckoutDeliveryOptionType) {
    checkoutInteractor.selectDeliveryOption(type)
}
