/*
 * Check-mark list rows for the payment sheets. CheckedRowDelegate builds each row as a
 * CheckedTextView in code. On bind it sets the text, tick and tap handler from three hooks, and
 * each subclass fills those hooks for its item type: payment methods, banks or leasing terms.
 * Whether a row is ticked comes from the item's isSelected, so a tick changes only when a new item
 * is bound.
 */
package paymentdelegates

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import paymentoptions.BankPaymentOption
import paymentoptions.LeasingPaymentOption
import paymentoptions.PaymentMethodOption

/**
 * Keeps the CheckedTextView so onBindViewHolder can reach it with a cast instead of a lookup.
 */
private class CheckedHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

/** A checkable text row of [T]: [text] shown, [checked] ticked, a tap hands the item to [onTap]. */
abstract class CheckedRowDelegate<T>(itemClass: Class<T>) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {
    abstract fun text(item: T): String
    abstract fun checked(item: T): Boolean
    abstract fun onTap(item: T)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CheckedHolder(CheckedTextView(parent.context).apply {
        setCheckMarkDrawable(R.drawable.checkout_check_mark)
        // setPadding takes raw pixels, not dp, so the row's padding looks different on screens of
        // different density.
        setPadding(0, 24, 0, 24)
    })

    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as CheckedHolder).view.apply {
            text = text(item)
            isChecked = checked(item)
            // The listener is replaced on every bind, so a recycled row hands on the item it shows
            // now.
            setOnClickListener { onTap(item) }
        }
    }
}

/** The checkout's payment methods: name and description. */
class PaymentMethodDelegate(private val onSelected: (Any) -> Unit) : CheckedRowDelegate<PaymentMethodOption>(PaymentMethodOption::class.java) {
    /**
     * Name and description go on separate lines, and a null description is dropped. For example, a
     * method named Card with no description shows just Card, with no empty second line.
     */
    override fun text(item: PaymentMethodOption) = listOfNotNull(item.method.name, item.method.description).joinToString("\n")
    override fun checked(item: PaymentMethodOption) = item.isSelected
    override fun onTap(item: PaymentMethodOption) = onSelected(item)
}

/** A bank-link payment's banks. */
class BankDelegate(private val onSelected: (BankPaymentOption) -> Unit) : CheckedRowDelegate<BankPaymentOption>(BankPaymentOption::class.java) {
    override fun text(item: BankPaymentOption) = item.name
    override fun checked(item: BankPaymentOption) = item.isSelected
    override fun onTap(item: BankPaymentOption) = onSelected(item)
}

/** A leasing payment's terms. */
class EmailConfirmationViewModel(private val onSelected: (LeasingPaymentOption) -> Unit) :
    CheckedRowDelegate<LeasingPaymentOption>(LeasingPaymentOption::class.java) {
    /**
     * Shows the label built for the term, such as 12 months.
     */
    override fun text(item: LeasingPaymentOption) = item.label
    override fun checked(item: LeasingPaymentOption) = item.isSelected
    override fun onTap(item: LeasingPaymentOption) = onSelected(item)
}

/** A leasing provider's row: its term picked as a whole. */
class LeasingDelegate(private val onSelected: (Any) -> Unit) :
    CheckedRowDelegate<LeasingPaymentOption>(LeasingPaymentOption::class.java) {
    override fun text(item: LeasingPaymentOption) = item.label
    override fun checked(item: LeasingPaymentOption) = item.isSelected
    /**
     * Unlike the row above, a tap hands on only the term's months, for example 24, not the option
     * itself.
     */
    override fun onTap(item: LeasingPaymentOption) = onSelected(item.months)
}
