/*
 * Groups the aliases for analytics values shared across the app under one nested object per event.
 * Every event here has only a ContextValue, and SharedAnalyticsConstants.AddToCart.ContextValue
 * names the same class as its flat form. An alias creates no new type, so values pass between the
 * two names freely.
 */
package com.raldarel.android.core.data.analytics.core.shared

/**
 * The analytics constants by event: each event's values, kept in their own files.
 */
object SharedAnalyticsConstants {
    object AddToCart {
        typealias ContextValue = SharedAnalyticsConstantsAddToCartContextValue
    }
    object AddToWishlist {
        typealias ContextValue = SharedAnalyticsConstantsAddToWishlistContextValue
    }
    object ChangeLanguageClickedApp {
        typealias ContextValue = SharedAnalyticsConstantsChangeLanguageClickedAppContextValue
    }
    object Purchase {
        typealias ContextValue = SharedAnalyticsConstantsPurchaseContextValue
    }
    object ViewCategoryList {
        typealias ContextValue = SharedAnalyticsConstantsViewCategoryListContextValue
    }
    object ViewItem {
        typealias ContextValue = SharedAnalyticsConstantsViewItemContextValue
    }
    object ViewItemList {
        typealias ContextValue = SharedAnalyticsConstantsViewItemListContextValue
    }
    object ViewSmartCard {
        typealias ContextValue = SharedAnalyticsConstantsViewSmartCardContextValue
    }
}
