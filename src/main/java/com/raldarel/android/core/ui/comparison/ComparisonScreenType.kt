/*
 * Enumerates the screen kinds for comparison, including a NOT_SUPPORTED value.
 */
package com.raldarel.android.core.ui.comparison

enum class ComparisonScreenType {
	NOT_SUPPORTED,
	PRODUCT_LIST,
	PRODUCT,
	SEARCH,
	WISHLIST,
	WISHLIST_PRODUCT,
}
