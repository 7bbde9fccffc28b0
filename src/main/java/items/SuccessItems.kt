package items

import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.ui.model.StringResource
import invoice.InvoiceDownload
import java.math.BigDecimal

/** The placed order's head: its number, how it is paid and delivered, and its invoice when there is one. */
data class CheckoutSummaryItem(
    val orderNumber: String,
    val paymentMethodIdentifier: OtherPaymentMethodIdentifier?,
    val isCollectInStore: Boolean,
    val shippingMethodTitle: String,
    val invoice: InvoiceDownload?,
)

/** Where and to whom the placed order goes, and who pays it. */
data class DeliveryInfoItem(
    val orderNumber: String,
    val shippingMethodId: Long,
    val address: String,
    val courierName: String?,
    val shipmentFullName: String?,
    val shipmentPhoneNumber: String?,
    val paymentMethodName: String?,
    val billingFullName: String?,
    val billingAddress: String?,
)

/** A section's heading. */
data class SectionHeaderItem(val title: StringResource)

/** The order's sums: goods, delivery, discount and loyalty money taken off, and what is paid. */
data class PriceSummaryItem(
    val itemsTotal: BigDecimal,
    val deliveryPrice: BigDecimal,
    val discount: BigDecimal,
    val loyalty: BigDecimal,
    val total: BigDecimal,
)
