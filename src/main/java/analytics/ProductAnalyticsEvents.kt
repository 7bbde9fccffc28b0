/*
 * Three product analytics events, each a fixed event name plus a map from shared parameter keys to
 * values; the context parameter carries the enum's paramValue rather than the enum.
 */
package analytics

import com.raldarel.android.core.data.analytics.core.shared.CoreAnalyticsParam
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstantsAddToCartContextValue
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstantsAddToWishlistContextValue
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstantsViewItemContextValue
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsParam
import java.math.BigDecimal

/** Tells analytics that a product was added to a wish list, and from where. */
class AddToWishlistEvent(val context: SharedAnalyticsConstantsAddToWishlistContextValue) : AnalyticsEvent {
    override val eventName: String get() = "add_to_wishlist"
    /**
     * The getter builds a new map on every read.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(SharedAnalyticsParam.CONTEXT to context.paramValue)
}

/** Tells analytics that products were put into the cart: which, their price and how many. */
class AddToCartEvent(
    val contextValue: SharedAnalyticsConstantsAddToCartContextValue,
    val productIds: String,
    val contentTitles: String,
    val value: BigDecimal?,
    val quantity: Int?,
) : AnalyticsEvent {
    override val eventName: String get() = "add_to_cart"
    /**
     * Ids and titles are single Strings, so for several products the caller joins them beforehand.
     * Price and quantity may be null, and the tracker then stores a null string for them instead
     * of leaving the key out.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(
            SharedAnalyticsParam.CONTEXT to contextValue.paramValue,
            CoreAnalyticsParam.ITEM_ID to productIds,
            CoreAnalyticsParam.ITEM_NAME to contentTitles,
            CoreAnalyticsParam.PRICE to value,
            CoreAnalyticsParam.QUANTITY to quantity,
        )
}

/** Tells analytics that a product's page was opened, and from where. */
class ViewItemEvent(
    val context: SharedAnalyticsConstantsViewItemContextValue,
    val itemId: String,
    val productName: String,
) : AnalyticsEvent {
    override val eventName: String get() = "view_item"
    /**
     * Item id and name use the same keys as add_to_cart, so both events describe a product alike.
     */
    override val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?>
        get() = mapOf(
            SharedAnalyticsParam.CONTEXT to context.paramValue,
            CoreAnalyticsParam.ITEM_ID to itemId,
            CoreAnalyticsParam.ITEM_NAME to productName,
        )
}
