package com.raldarel.android.core.ui.model.promo

/**
 * Constants are parceled by name, so renaming one breaks reading parcels written earlier.
 */
enum class PromotionType {
    PROMOTION, CONDITIONAL_DISCOUNT
}
