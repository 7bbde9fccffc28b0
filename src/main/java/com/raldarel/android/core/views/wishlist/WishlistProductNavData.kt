/*
 * Parcelable bundle of a product id, variant id and wishlist membership flag.
 */
package com.raldarel.android.core.views.wishlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WishlistProductNavData(
    val productId: Long,
    val inWishlist: Boolean,
    val variantId: Long,
) : Parcelable
