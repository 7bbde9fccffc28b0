package com.raldarel.android.core.views.delivery.options.model

/**
 * "*_COURIER" - means that courier will drop off the ordered item
 */
enum class CourierVariant(val courierName: String) {
    /**
     * courierName always equals the constant's own name, so either identifies the variant.
     */
    COURIER("COURIER"),
    NEXT_DAY_COURIER("NEXT_DAY_COURIER"),
    SAME_DAY_COURIER("SAME_DAY_COURIER"),
}
