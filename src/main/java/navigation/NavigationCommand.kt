package navigation

import com.raldarel.android.core.ui.model.navigation.ProductSource

/** A screen's request to the main screen: open a product, or the sign-in screens. */
sealed class NavigationCommand {
    data class ProductOpen(val productId: Long, val variantId: Long, val source: ProductSource) : NavigationCommand()
    object SignIn : NavigationCommand()
    data class Login(val sourceScreen: Int, val popUp: Boolean) : NavigationCommand()
    data class Register(val sourceScreen: Int, val popUp: Boolean) : NavigationCommand()
}

/** The city sheet's result: the city picked. */
sealed class PickUpStoreCityEvent {
    data class CitySelectedEvent(val city: String) : PickUpStoreCityEvent()
}
