/*
 * Sends one analytics event per delivery option selection, always in the checkout context. All
 * three courier types map to home delivery, while store pickup and parcel terminal each get their
 * own value.
 */
package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.ShippingOptionSelected
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import analytics.ShippingOptionSelectedEvent

/** Tracks the selected shipping option type. */
internal fun DeliveryViewModel.trackDeliveryMethod(type: CheckoutDeliveryOptionType) {
    // The when is an expression, so a new CheckoutDeliveryOptionType fails to compile here until
    // it is mapped to a shipping option value.
    val event = when (type) {
        CheckoutDeliveryOptionType.COLLECT_IN_STORE -> ShippingOptionSelectedEvent(
            context = ShippingOptionSelected.ContextValue.CHECKOUT,
            shippingOptionType = ShippingOptionSelected.ShippingOptionTypeValue.CLICK_COLLECT,
        )
        CheckoutDeliveryOptionType.PARCEL_TERMINAL -> ShippingOptionSelectedEvent(
            context = ShippingOptionSelected.ContextValue.CHECKOUT,
            shippingOptionType = ShippingOptionSelected.ShippingOptionTypeValue.PICKUP_TERMINAL,
        )
        CheckoutDeliveryOptionType.COURIER,
        CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
        CheckoutDeliveryOptionType.SAME_DAY_COURIER -> ShippingOptionSelectedEvent(
            context = ShippingOptionSelected.ContextValue.CHECKOUT,
            shippingOptionType = ShippingOptionSelected.ShippingOptionTypeValue.HOME_DELIVERY,
        )
    }
    analytics.track(event)
}
