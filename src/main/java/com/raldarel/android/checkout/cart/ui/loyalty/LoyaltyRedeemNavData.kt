/*
 * Parcelable redeem screen arguments: where the screen was opened from, plus balance and redeem
 * limit in both euros and points.
 */
package com.raldarel.android.checkout.cart.ui.loyalty

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * redeemRate divides euros by points to four places, half up: 12.50 over 500 gives 0.0250; zero
 * points gives zero instead of dividing.
 */
@Parcelize
internal data class LoyaltyRedeemNavData(
    val navSource: NavSource,
    val balanceEuros: BigDecimal,
    val balancePoints: BigDecimal,
    val redeemLimitEuros: BigDecimal,
    val redeemLimitPoints: BigDecimal,
) : Parcelable {
    /** Euros a loyalty point is worth. */
    val redeemRate: BigDecimal
        get() = if (balancePoints.signum() == 0) BigDecimal.ZERO else balanceEuros.divide(balancePoints, 4, java.math.RoundingMode.HALF_UP)
}
