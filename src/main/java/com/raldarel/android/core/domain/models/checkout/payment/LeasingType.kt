/*
 * Kinds of leasing option, stored in parcels by constant name.
 */
package com.raldarel.android.core.domain.models.checkout.payment

enum class LeasingType {
    FREE,
    STANDARD
}
