/*
 * Names the leasing providers; parcels store and restore them by constant name.
 */
package com.raldarel.android.core.domain.models.checkout.payment

enum class LeasingPaymentMethodIdentifier: PaymentMethodIdentifier {
    IMK3,
    LATEKO,
    MOKILIZINGAS,
    INBANK_LV,
    KLIX_PAY_LATER
}
