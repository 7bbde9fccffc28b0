package summarymodel

/** One of the courier's delivery times; [isSelected] when the checkout has it. */
data class CourierTimeItem(val id: Long, val interval: String, val isSelected: Boolean)

/** An optional service of the order; [isSelected] when the checkout has it. */
data class OptionalServiceItem(val id: Long, val name: String, val price: String, val isSelected: Boolean)
