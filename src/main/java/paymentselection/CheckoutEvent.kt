package paymentselection

/** A payment method row's pick, handed to [onSelected]. */
class CheckoutEvent(private val onSelected: (Any) -> Unit) : (Any) -> Unit {
    override fun invoke(selection: Any) = onSelected(selection)
}

/** A leasing term's pick: its months, handed to [onSelected]. */
class CheckoutEventWithId(private val case: Int, private val onSelected: (Any) -> Unit) : (Any) -> Unit {
    override fun invoke(selection: Any) = onSelected(selection)
}
