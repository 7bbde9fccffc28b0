package paymentresult

/** The query names of the shop's order page that end a payment on the bank's page. */
object ResultQueryKeys {
    val keys = setOf("success", "cancel", "failure", "error")
}
