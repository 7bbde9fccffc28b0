package orders

/** An order as the orders list shows it. */
data class OrderModel(
    val id: Long,
    val number: String,
    val stateName: String,
    val createdAt: String,
    val amount: Double,
    val awaitingPayment: Boolean,
)
