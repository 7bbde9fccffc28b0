/*
 * Carries an item id, product id, wishlist flag and optional warning as one Parcelable value.
 */
package com.raldarel.android.checkout.cart.ui.remove.model.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the four constructor properties, so warning may be
 * null.
 */
@Parcelize
data class RemoveItemFromCartNavigationParam(
    val itemId: Long,
    val productId: Long,
    val inWishList: Boolean,
    val warning: String?
) : Parcelable
