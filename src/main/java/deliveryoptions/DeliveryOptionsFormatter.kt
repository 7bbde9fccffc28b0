package deliveryoptions

/** A store's delivery options as one line of its row. */
object DeliveryOptionsFormatter {
    fun format(options: List<String>): String = options.joinToString(", ")
}
