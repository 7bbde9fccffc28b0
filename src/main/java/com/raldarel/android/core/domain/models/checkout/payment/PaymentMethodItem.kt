/*
 * Declares the fields each payment method exposes and requires implementations to be Parcelable.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import android.os.Parcelable

interface PaymentMethodItem : Parcelable {
    val id: Long
    val name: String?
    val identifier: PaymentMethodIdentifier
    val description: String?
    val isEligible: Boolean
    val iconUrl: String?
    val imageUrl: String?
}
