package orderrequest

import com.google.gson.annotations.SerializedName

/** An unpaid order's payment method, and its option or leasing term where the method has them. */
data class OrderPaymentRequest(
    @SerializedName("payment_method_id") val paymentMethodId: Long?,
    @SerializedName("option_identifier") val optionIdentifier: String?,
    val term: Int?,
)
