/*
 * Lists seven category list view contexts. The same seven strings appear in the item list view
 * contexts.
 */
package com.raldarel.android.core.data.analytics.core.shared

enum class SharedAnalyticsConstantsViewCategoryListContextValue(val paramValue: String) {
    HOME("home"),
    SEARCH("search"),
    PRODUCTS_LIST("products_list"),
    PRODUCT("product"),
    CATEGORIES("categories"),
    DEEPLINK("deeplink"),
    PROMOTIONS("promotions");
}
