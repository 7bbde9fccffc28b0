/*
 * Three edit-menu choices for a wishlist, with ordinals 0 to 2 in declared order.
 */
package com.raldarel.android.wishlist.presentation.models

enum class WishlistEditMenuType { RENAME, SHARE, REMOVE }
