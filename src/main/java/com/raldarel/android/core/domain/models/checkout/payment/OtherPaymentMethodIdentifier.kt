/*
 * Names non-leasing payment methods; parcels store them by constant name.
 */
package com.raldarel.android.core.domain.models.checkout.payment

enum class OtherPaymentMethodIdentifier: PaymentMethodIdentifier {
    KLIX,
    KLIX_CARD,
    COD,
    WIRE_TRANSFER,
}
