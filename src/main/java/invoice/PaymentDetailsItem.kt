package invoice

import com.raldarel.android.core.domain.models.checkout.payment.PaymentDetails

/** How to pay the order [orderNumber] by bank transfer: the shop's [payment] details (its banks' accounts). */
data class PaymentDetailsItem(val payment: PaymentDetails, val orderNumber: String)
