package leasingoffer

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/** The product's leasing offer: so many months at the monthly payment. */
data class LeasingItem(
    val id: Long,
    val title: String,
    val months: Int,
    @SerializedName("monthly_payment") val monthlyPayment: BigDecimal,
)
