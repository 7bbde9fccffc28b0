/*
 * Three edit-menu choices for a wishlist product, with ordinals 0 to 2 in declared order.
 */
package com.raldarel.android.wishlist.presentation.models

enum class WishlistProductEditMenuType { ADD_TO_CART, SHARE, REMOVE }
