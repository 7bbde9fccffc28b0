/*
 * A plain enum of the five bottom-navigation tabs, in declaration order.
 */
package com.raldarel.android.core.ui.currenttab

enum class BottomNavViewTab {
	HOME,
	CATEGORIES,
	CART,
	WISHLIST,
	MORE,
}
