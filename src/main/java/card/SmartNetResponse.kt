package card

import com.google.gson.annotations.SerializedName

/** The member's SmartNet loyalty card at the shop: its number, state, balance and plastic card. */
data class SmartNetResponse(
    @SerializedName("card_number") val cardNumber: String,
    val state: String?,
    @SerializedName("formatted_account_balance") val balance: String?,
    @SerializedName("physical_card") val physicalCard: PhysicalCard?,
) {
    data class PhysicalCard(@SerializedName("card_number") val cardNumber: String)
}
