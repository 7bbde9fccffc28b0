package order

import androidx.annotation.ColorRes
import dashboard.ProductsImageUiModel
import java.math.BigDecimal
import java.time.LocalDate

/** An order as the Profile tab's header shows it. */
data class OrderProfileUi(
    val id: Long,
    val orderNumber: String,
    val status: Status?,
    val description: String?,
    val orderDate: LocalDate?,
    val totalSum: BigDecimal?,
    val canViewOrder: Boolean,
    val remainingProductImages: List<ProductsImageUiModel>?,
) {
    /** The order's state: its name and the colour of its chip. */
    data class Status(val title: String, @ColorRes val colorRes: Int)
}
