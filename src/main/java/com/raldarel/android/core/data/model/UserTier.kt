/*
 * Lists three tiers, each constant carrying its lowercase name in tier.
 */
package com.raldarel.android.core.data.model

enum class UserTier(val tier: String) {
    BRONZE(tier = "bronze"),
    SILVER(tier = "silver"),
    GOLD(tier = "gold")
}
