/*
 * Enumerates four fixed kinds of alternative payment method.
 */
package com.raldarel.android.core.domain.models.checkout.payment

enum class OtherPaymentMethodType {
    KLIX, CREDIT_CARD, COD, WIRE_TRANSFER
}
