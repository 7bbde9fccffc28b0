package mapper

/** A shop's number of goods as its row shows it. */
fun mapQuantity(quantity: Int): String = quantity.toString()
