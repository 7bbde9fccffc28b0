package paymentstate

/** The query names of the shop's order page that tell of a failed payment. */
object ErrorQueryKeys {
    val keys = setOf("failure", "error")
}
