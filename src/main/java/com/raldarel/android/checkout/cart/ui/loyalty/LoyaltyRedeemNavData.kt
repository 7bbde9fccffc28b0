package com.raldarel.android.checkout.cart.ui.loyalty

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel as a navigation argument; BigDecimal keeps euro and point amounts
 * exact, free of floating-point rounding.
 */
@Parcelize
internal data class LoyaltyRedeemNavData(
    val navSource: NavSource,
    val balanceEuros: BigDecimal,
    val balancePoints: BigDecimal,
    val redeemLimitEuros: BigDecimal,
    val redeemLimitPoints: BigDecimal,
) : Parcelable
