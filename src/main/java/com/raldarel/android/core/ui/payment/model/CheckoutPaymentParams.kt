/*
 * Parcelable holder for the values a checkout payment step carries: content URL, order id, an
 * optional payment method, the success source and whether the flow started from order history.
 */
package com.raldarel.android.core.ui.payment.model

import android.os.Parcelable

import com.raldarel.android.core.domain.models.checkout.payment.OrderPaymentMethodItem
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource

import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutPaymentParams(
    val contentUrl: String,
    val orderId: Long,
    val paymentMethod: OrderPaymentMethodItem?,
    val source: CheckoutSuccessSource,
    val isFromOrderHistory: Boolean,
) : Parcelable
