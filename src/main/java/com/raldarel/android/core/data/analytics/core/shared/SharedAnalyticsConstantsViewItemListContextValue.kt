/*
 * Lists seven item list view contexts. The category list view contexts use the same seven strings.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsViewItemListContextValue(val paramValue: String) {
    HOME("home"),
    SEARCH("search"),
    PRODUCTS_LIST("products_list"),
    PRODUCT("product"),
    CATEGORIES("categories"),
    DEEPLINK("deeplink"),
    PROMOTIONS("promotions");
}
