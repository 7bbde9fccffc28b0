/*
 * Maps each emitted checkout item into an Items action, building option models from it and the
 * view model's options as read at that emission.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.mapToAvailableDeliveryOptionItemModel

internal fun itemsFlow(
    items: Flow<CheckoutItem>,
    viewModel: DeliveryMethodViewModel
): Flow<DeliveryMethodAction> {
    return items.map { item ->
        DeliveryMethodAction.Items(item.mapToAvailableDeliveryOptionItemModel(viewModel.options))
    }
}
