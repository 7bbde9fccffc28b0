package navigationevents

import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.navigation.core.model.OrderTrackingNavData
import orderdetails.OrderPayment

/** Where a screen asks to go (BaseViewModel.postEvent); the screen's router (navigation.AppRouter) takes it there. */
sealed class NavigationEvent {
    /** The order's tracking sheet. */
    data class OrderTrackingDetails(val data: OrderTrackingNavData) : NavigationEvent()

    /** The product page; variantId 0 opens the product's default variant. */
    data class ProductDetails(val productId: Long, val variantId: Long, val source: ProductSource) : NavigationEvent()

    /** Leaves the screen. */
    data object Back : NavigationEvent()

    /** The payment of an unpaid order. */
    data class OpenOrderPayment(val orderPayment: OrderPayment) : NavigationEvent()
}
