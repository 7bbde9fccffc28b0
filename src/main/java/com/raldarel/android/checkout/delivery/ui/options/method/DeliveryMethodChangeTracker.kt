/*
 * Sends an analytics event for the delivery option a user picks. The event always carries the
 * checkout context and a shipping type chosen from the option's delivery type.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import analytics.ShippingOptionSelectedEvent
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.ShippingOptionSelected.ContextValue
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.ShippingOptionSelected.ShippingOptionTypeValue
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import model.AvailableDeliveryOptionItemModel

internal fun BaseViewModel.trackDeliveryMethodChange(option: AvailableDeliveryOptionItemModel) {
    // Every branch tracks exactly one event, and the branches differ only in the shipping type.
    when (option.deliveryType) {
        CheckoutDeliveryOptionType.PARCEL_TERMINAL ->
            analytics.track(
                ShippingOptionSelectedEvent(
                    context = ContextValue.CHECKOUT,
                    shippingOptionType = ShippingOptionTypeValue.PICKUP_TERMINAL
                )
            )

        // Collect-in-store is reported as the click-and-collect shipping type.
        CheckoutDeliveryOptionType.COLLECT_IN_STORE ->
            analytics.track(
                ShippingOptionSelectedEvent(
                    context = ContextValue.CHECKOUT,
                    shippingOptionType = ShippingOptionTypeValue.CLICK_COLLECT
                )
            )

        // All three courier variants report the same home-delivery type, so analytics cannot tell
        // them apart.
        CheckoutDeliveryOptionType.COURIER,
        CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
        CheckoutDeliveryOptionType.SAME_DAY_COURIER ->
            analytics.track(
                ShippingOptionSelectedEvent(
                    context = ContextValue.CHECKOUT,
                    shippingOptionType = ShippingOptionTypeValue.HOME_DELIVERY
                )
            )
    }
}
