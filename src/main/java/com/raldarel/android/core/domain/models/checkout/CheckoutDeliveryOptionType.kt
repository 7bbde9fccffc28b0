/*
 * Enumerates five delivery options; CheckoutItem treats parcel terminal and store collection as
 * pickup options.
 */
package com.raldarel.android.core.domain.models.checkout

enum class CheckoutDeliveryOptionType {
    COLLECT_IN_STORE,
    PARCEL_TERMINAL,
    COURIER,
    NEXT_DAY_COURIER,
    SAME_DAY_COURIER
}
