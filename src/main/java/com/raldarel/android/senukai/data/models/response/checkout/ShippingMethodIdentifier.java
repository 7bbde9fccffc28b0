/*
 * Shipping method kinds matched by exact name; UNKNOWN covers absent or unrecognised identifiers.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

public enum ShippingMethodIdentifier {
    SAME_DAY_COURIER,
    NEXT_DAY_COURIER,
    COURIER,
    COLLECT_IN_STORE,
    PARCEL_TERMINAL,
    LT_POST_OFFICE,
    UNKNOWN
}
