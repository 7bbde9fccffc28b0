/*
 * Five price type constants, with no data or behaviour attached.
 */
package com.raldarel.android.core.domain.models.product

enum class PriceType {
    REGULAR,
    GREEN,
    SELLOUT,
    LOYALTY,
    CONDITIONAL_DISCOUNT,
}
