package paymentselection

import paymentoptions.BankPaymentOption
import paymentoptions.LeasingPaymentOption

/** A bank's pick: its identifier, handed to [onSelected]. */
class BankSelectionHandler(private val onSelected: (Any) -> Unit) : (BankPaymentOption) -> Unit {
    override fun invoke(option: BankPaymentOption) = onSelected(option.identifier)
}

/** A leasing term's pick: its months, handed to [onSelected]. */
class LeasingSelectionHandler(private val onSelected: (Any) -> Unit) : (LeasingPaymentOption) -> Unit {
    override fun invoke(option: LeasingPaymentOption) = onSelected(option.months)
}
