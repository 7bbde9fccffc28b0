/*
 * Defines eleven core keys, from item_id to item_list_name, each returning its snake_case name
 * through the overridden paramName. Adding a key only needs a new constant with its string.
 */
package com.raldarel.android.core.data.analytics.core.shared

import analytics.ComparisonHeaderGroupDelegateAdapter

enum class CoreAnalyticsParam(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter {
    ITEM_ID("item_id"),
    ITEM_NAME("item_name"),
    PRICE("price"),
    QUANTITY("quantity"),
    SCREEN_NAME("screen_name"),
    CATEGORY_ID("category_id"),
    SEARCH("search"),
    CUSTOM_URL("custom_url"),
    PROMO_ID("promo_id"),
    FONT_SCALE("font_scale"),
    ITEM_LIST_NAME("item_list_name")
}
