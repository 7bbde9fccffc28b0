/*
 * Enumerates leasing payment method kinds; only LEASING is defined.
 */
package com.raldarel.android.core.domain.models.checkout.payment

enum class LeasingPaymentMethodType {
    LEASING
}
