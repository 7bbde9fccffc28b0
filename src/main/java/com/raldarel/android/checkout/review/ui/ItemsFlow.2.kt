/*
 * Builds the review screen's rows from a checkout and returns them inside a view holder. The rows
 * come in a fixed order: products, delivery, payment, totals, optional loyalty, the result of h.q,
 * at most one failure alert, one warning alert per checkout warning, the loyalty section and the
 * to-pay row. Every row is read from checkoutItem.order. The rows appear in the same order as the
 * add calls, so reordering the calls reorders the screen.
 */
package com.raldarel.android.checkout.review.ui

import alerts.AlertItem
import checkoutitems.LoyaltyRedeemedItem
import checkoutitems.ToPayItem
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R
import formatting.formatAddress
import j20.h
import money.toDecimal
import productrows.MoreProductsRow
import productrows.ProductRow
import productrows.ServiceRow
import reviewmappers.mapLoyalty
import reviewmappers.mapTotals
import reviewsections.CheckoutError
import reviewsections.DeliverySection
import reviewsections.LoyaltySection
import reviewsections.PaymentSection
import reviewsections.PickupPointError
import reviewsections.ProductsSection

internal fun ReviewProductsViewModel.itemsFlow(
    checkoutItem: CheckoutItem,
    isLoyaltyRedeemingAvailable: Boolean
) : ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder {
    // When order is null, the elvis operator at the end gives an empty list, so no rows at all are
    // shown, not even the to-pay row.
    val items = checkoutItem.order?.let { order ->
        buildList {
            // Each product is followed directly by its services, so a product with two services
            // uses three rows of the cap below.
            val allOrderItems = buildList {
                order.products.forEach { item ->
                    add(ProductRow(item.id, item.productId, item.name))
                    item.services.forEach { service ->
                        add(ServiceRow(service.id, item.productId, service.name))
                    }
                }
            }
            // At most four rows are shown, the rest is summed up in a counter row
            val orderItems = when {
                // Example: three products with one service each give six rows; the first four are
                // kept and MoreProductsRow gets 2. Exactly four rows give no counter row.
                allOrderItems.size > 4 -> buildList {
                    addAll(allOrderItems.take(4))
                    add(MoreProductsRow(allOrderItems.size - 4))
                }
                else -> allOrderItems
            }
            // The second argument counts products only, not service rows, so it can be smaller
            // than orderItems.size.
            add(ProductsSection(orderItems, order.products.size))

            val deliveryOption = order.deliveryOption
            val pickupPoint = order.pickupPoint
            // A parcel terminal is titled with the pickup point's name, and gets no title when
            // there is no pickup point.
            val deliveryTitle: StringResource? = when (deliveryOption?.type) {
                CheckoutDeliveryOptionType.COLLECT_IN_STORE -> StringResId(
                    resId = R.string.review_delivery_shop_title
                )
                CheckoutDeliveryOptionType.PARCEL_TERMINAL -> pickupPoint?.let { StringWrapper(it.name) }
                CheckoutDeliveryOptionType.COURIER,
                CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
                CheckoutDeliveryOptionType.SAME_DAY_COURIER -> StringResId(
                    resId = R.string.review_delivery_delivery_address_title
                )
                null -> null
            }
            val shippingAddress = order.shippingAddress
            // Store and terminal delivery show the pickup point's street and city, and courier
            // types show the shipping address's. A missing source gives null.
            val deliveryAddress = when (deliveryOption?.type) {
                CheckoutDeliveryOptionType.COLLECT_IN_STORE,
                CheckoutDeliveryOptionType.PARCEL_TERMINAL -> pickupPoint?.let { x ->
                    "${x.address}, ${x.city}"
                }
                CheckoutDeliveryOptionType.COURIER,
                CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
                CheckoutDeliveryOptionType.SAME_DAY_COURIER -> shippingAddress?.let { x ->
                    "${x.street}, ${x.city}"
                }
                null -> null
            }
            // Name, icon and phone are always taken from the shipping address, whatever the
            // delivery type, so they are filled even for store pickup when a shipping address
            // exists.
            val shippingItemAddress = shippingAddress?.let { x -> "${x.firstName} ${x.lastName}" }
            val shippingItemAddressTypeIcon = shippingAddress?.type?.let { type ->
                when (type) {
                    // A company address gets the bag icon and any other type gets the courier
                    // icon. A null type gives no icon.
                    AddressType.COMPANY -> R.drawable.ic_bag
                    else -> R.drawable.ic_courier
                }
            }
            val shippingItemPhoneNumber = shippingAddress?.phone
            add(
                DeliverySection(
                    deliveryOption?.name,
                    deliveryOption?.deliveryTime,
                    deliveryOption?.courier,
                    deliveryTitle,
                    deliveryAddress,
                    shippingItemAddress,
                    shippingItemAddressTypeIcon,
                    shippingItemPhoneNumber,
                )
            )

            val paymentMethod = order.paymentMethod
            val invoiceAddress = order.invoiceAddress
            add(
                PaymentSection(
                    paymentMethod?.name,
                    paymentMethod?.bank,
                    paymentMethod?.code,
                    paymentMethod?.logo,
                    invoiceAddress?.let { x -> "${x.firstName} ${x.lastName}" },
                    invoiceAddress?.type?.let { type ->
                        when (type) {
                            // This uses the same icon rule as the delivery section, applied here
                            // to the invoice address.
                            AddressType.COMPANY -> R.drawable.ic_bag
                            else -> R.drawable.ic_courier
                        }
                    },
                    invoiceAddress?.let { x -> formatAddress(x) }
                )
            )
            add(
                mapTotals(order.totals)
            )
            // A loyalty row is added only when order.loyalty is set. With a redeem present, the
            // amount and balance are converted by toDecimal; otherwise mapLoyalty builds the row.
            order.loyalty?.let { loyalty ->
                if (order.loyaltyRedeem != null) {
                    add(
                        LoyaltyRedeemedItem(
                            toDecimal(loyalty.amount),
                            toDecimal(loyalty.balance)
                        )
                    )
                } else {
                    add(mapLoyalty(loyalty))
                }
            }
            add(
                element = h.q(order)
            )

            val deliveryType = deliveryOption?.type
            val checkoutErrors = checkoutItem.errors
            // Pickup point errors are only relevant for parcel terminal and in-store delivery
            val error = if (deliveryType != CheckoutDeliveryOptionType.PARCEL_TERMINAL &&
                deliveryType != CheckoutDeliveryOptionType.COLLECT_IN_STORE
            ) {
                // For courier types and for a null type, only the first checkout error is
                // considered.
                checkoutErrors.firstOrNull()?.let { CheckoutError(it) }
            } else {
                // The pickup point's first error wins, and the first checkout error is used only
                // when the pickup point or its errors are missing or empty.
                pickupPoint?.errors?.firstOrNull()?.let { PickupPointError(it) }
                    ?: checkoutErrors.firstOrNull()?.let { CheckoutError(it) }
            }
            // A product error takes precedence over delivery and checkout errors
            val productError = order.products.firstOrNull { it.error != null }?.error
            val alert = when {
                // The third argument is false for product and pickup point errors. For checkout
                // errors it is true only in the BILLING_ADDRESS context.
                productError != null -> AlertItem(productError, SenukaiAlertType.FAILURE, false, null, null)
                error != null -> when (error) {
                    is PickupPointError -> AlertItem(error.message, SenukaiAlertType.FAILURE, false, null, null)
                    is CheckoutError -> AlertItem(
                        error.item.message,
                        SenukaiAlertType.FAILURE,
                        error.item.context == CheckoutItem.ErrorItem.ErrorContext.BILLING_ADDRESS,
                        error.item.code,
                        error.item.context.name
                    )
                }
                else -> null
            }
            if (alert != null) {
                add(alert)
            }
            // Each warning adds its own alert after the failure alert, with the third argument set
            // to true.
            checkoutItem.warnings.forEach { warning ->
                add(
                    AlertItem(
                        warning.message,
                        SenukaiAlertType.WARNING,
                        true,
                        warning.code,
                        warning.context.name
                    )
                )
            }
            add(LoyaltySection(isLoyaltyRedeemingAvailable))
            // The flag follows whether the checkout can be submitted, whatever loyalty redeeming
            // availability is.
            add(
                ToPayItem(
                    R.string.review_to_pay_label,
                    checkoutItem.canBeSubmitted
                )
            )
        }
    } ?: emptyList()
    return ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(
        items = items
    )
}
