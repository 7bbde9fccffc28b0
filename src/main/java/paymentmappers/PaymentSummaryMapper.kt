package paymentmappers

import addressformat.formatAddress
import com.raldarel.android.checkout.payment.ui.summary.PaymentContent
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryViewData
import com.raldarel.android.checkout.success.OrderFees
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.LeasingOrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.LeasingPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherOrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem
import paymentoptions.BankPaymentOption
import paymentoptions.LeasingPaymentOption
import paymentoptions.PaymentMethodOption
import paymentoptions.PaymentOption
import model.Address

/** The payment summary's card of the chosen payment method, and the payer's address lines. */
object PaymentSummaryMapper {
    /** The payer's address on one line: street, post code and city. */
    fun formatAddress(address: OrderFees.Address): String =
        listOfNotNull(address.street, address.postalCode, address.city).filter { it.isNotBlank() }.joinToString(", ")

    /** The billing address on one line: a company's name, then street, post code and city. */
    fun formatAddress(address: Address): String =
        listOfNotNull(address.companyName.takeIf { address.type == AddressType.COMPANY }, address.formatAddress()).filter { it.isNotBlank() }.joinToString(", ")

    /** The checkout's chosen method with its options, the [leasing] offer's lines and the agreement where the checkout has warranty services. */
    fun map(item: CheckoutItem, leasing: List<String>?): PaymentSummaryViewData? {
        val method = item.order?.paymentMethod ?: return null
        return toSummaryItem(method, item.order.orderPaymentMethod, leasing?.takeIf { it.isNotEmpty() }?.joinToString(""), item.hasWarrantyServices, emptyList())
    }

    fun toSummaryItem(
        method: PaymentMethodItem,
        chosen: OrderPaymentMethodItem?,
        leasingOptions: String?,
        agreementVisible: Boolean,
        items: List<Any?>,
    ) = PaymentSummaryViewData(
        PaymentContent(method.name, method.iconUrl, method.description, method.imageUrl),
        showDescription = method.description != null,
        leasingOptions = leasingOptions,
        bankingOptions = options(method, chosen),
        agreementVisible = agreementVisible,
        identifier = method.identifier,
        items = items,
    )

    /** A payment method sheet's row of [method], marked where it is the chosen one ([identifier]). */
    fun map(method: PaymentMethodItem, identifier: PaymentMethodIdentifier?) = PaymentMethodOption(method, method.identifier == identifier)

    /** A bank link's banks or a leasing's terms, the [chosen] one marked. */
    private fun options(method: PaymentMethodItem, chosen: OrderPaymentMethodItem?): List<PaymentOption> = when (method) {
        is OtherPaymentMethodItem -> method.options.map {
            BankPaymentOption(it.identifier, it.identifier, it.identifier == (chosen as? OtherOrderPaymentMethodItem)?.option?.identifier, true)
        }
        is LeasingPaymentMethodItem -> method.options.mapNotNull { option ->
            option.term?.let { LeasingPaymentOption(it, "$it months", it == (chosen as? LeasingOrderPaymentMethodItem)?.option?.term, true) }
        }
        else -> emptyList()
    }
}
