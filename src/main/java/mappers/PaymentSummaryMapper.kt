package mappers

import com.raldarel.android.checkout.success.OrderFees

/** Texts of the payment's summary. */
object PaymentSummaryMapper {
    /** The payer's address on one line: street, post code and city. */
    fun formatAddress(address: OrderFees.Address): String =
        listOfNotNull(address.street, address.postalCode, address.city).filter { it.isNotBlank() }.joinToString(", ")
}
