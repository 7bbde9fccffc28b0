package navigation

import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.ui.model.navigation.ProductSource

/** A request that the main screen navigates somewhere: a screen's, or a dispatched destination. */
sealed class NavigationEvent {
    /** A destination dispatched to the app navigator (deep links, links that screens open). */
    data class GlobalDestination(val event: DestinationEvent) : NavigationEvent()

    /** Opens the product page; variantId 0 opens the product's default variant. */
    data class OpenProduct(val productId: Long, val variantId: Long, val source: ProductSource) : NavigationEvent()

    /** Where the main screen goes after an e-mail confirmation. */
    sealed class ApiService : NavigationEvent() {
        object Failure : ApiService()

        /** Confirmed: the member is signed in with the role [message]. */
        data class ServerErrorMessage(val message: UserRole) : ApiService()
    }
}
