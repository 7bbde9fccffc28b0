/*
 * Four promotion group constants, parcelled by name in the promo models.
 */
package com.raldarel.android.core.domain.models.promo

enum class PromotionGroup {
    CATEGORY,
    ROOT_CATEGORY,
    DESCRIPTION,
    CHILDREN
}
