/*
 * Lists the section headings of an order view, each tied to a string resource for its title.
 */
package com.raldarel.android.profile.presentation.models.orders

import androidx.annotation.StringRes

import com.raldarel.android.senukai.R

internal enum class OrderTitleType(@StringRes val titleId: Int) {
    DELIVERY_INFORMATION(R.string.delivery_information),
    ORDER_INFORMATION(R.string.order_information),
    PAYMENT_INFORMATION(R.string.payment_information),
    ORDER_GOODS(R.string.ordered_goods),
    ORDER_PRICE(R.string.order_price)
}
