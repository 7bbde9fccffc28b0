/*
 * Common shape of a payment method attached to an order, shared by the leasing and other order
 * items.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcelable

interface OrderPaymentMethodItem: Parcelable {
    val id: Long
    val name: String?
    val identifier: PaymentMethodIdentifier
    val description: String?
    val iconUrl: String?
    val imageUrl: String?
    val paymentDetails: PaymentDetails?
}
