/*
 * Accepts a result and a Unit value and does nothing with either.
 */
package com.raldarel.android.checkout.cart.ui

import kotlin.Result

internal suspend fun fetchCartAndRecommendDataFlow2(result: Result<*>, value: Unit) {
    // No-op
}
