package paymentoptions

import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem

/** A payment method row: the checkout's method, marked when it is the chosen one. */
data class PaymentMethodOption(val method: PaymentMethodItem, val isSelected: Boolean)

/** An option of the chosen payment method: a bank of a bank link or a leasing term. */
sealed class PaymentOption {
    abstract val isSelected: Boolean

    /** Whether the option can be paid with (a payment with options needs a valid one). */
    abstract val isValid: Boolean
}

/** A bank of a bank-link payment, picked by its [identifier]. */
data class BankPaymentOption(val identifier: String, val name: String, override val isSelected: Boolean, override val isValid: Boolean) : PaymentOption()

/** A leasing term in months. */
data class LeasingPaymentOption(val months: Int, val label: String, override val isSelected: Boolean, override val isValid: Boolean) : PaymentOption()
