/*
 * Maps promotion and leasing tag constants to their string identifiers, held in tagName. The
 * leasing offers come first, then product and campaign labels.
 */
package com.raldarel.android.core.views.tag.model

enum class TagName(
    val tagName: String,
) {
    M9_FREE_LEASING("m9-free-leasing"),
    M12_FREE_LEASING("m12-free-leasing"),
    M24_FREE_LEASING("m24-free-leasing"),
    SMART_10_LEASING("smart-10-leasing"),
    FREE_12_LEASING("free-12-leasing"),
    FREE_24_LEASING("free-24-leasing"),
    FREE_24_COMMISSION_FREE_LEASING("free-24-commissionfree-leasing"),

    /**
     * From here on the entries are product and campaign labels rather than leasing offers.
     */
    TOP("top-product"),
    NEW("new-product"),
    ONLY_INTERNET("online-only"),
    E_PRICE("e_price"),
    CONDITIONAL_DISCOUNT("percent-discount"),
    SEASON("seasonal_promotion"),
    COUPON("product-discount-coupon"),
    EDITABLE("editable_promotion"),
    LOYALTY("loyalty_campaign"),
}
