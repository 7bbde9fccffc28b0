package com.raldarel.android.core.views.price.model

/**
 * The Promo Type
 */
enum class PromoType {

	/**
	 * The green
	 */
	GREEN,

	/**
	 * The sell out
	 */
	SELLOUT
}
