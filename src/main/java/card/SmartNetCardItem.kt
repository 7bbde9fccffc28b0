package card

/** The card's number, and its plastic card's when it has one. */
data class SmartNetCardItem(val cardNumber: String, val physicalCardNumber: String?)
