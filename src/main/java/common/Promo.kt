package common

/** Marks a product list's category key as a promotion's: the prefix, then the promotion's id. */
const val PROMO_PREFIX = "promo-"

fun String.isPromo(): Boolean = startsWith(PROMO_PREFIX)
