package navigation

import com.raldarel.android.core.ui.model.navigation.ProductSource

/** A screen's request that the main screen navigates somewhere. */
sealed class NavigationEvent {
    /** Opens the product page; variantId 0 opens the product's default variant. */
    data class OpenProduct(val productId: Long, val variantId: Long, val source: ProductSource) : NavigationEvent()
}
