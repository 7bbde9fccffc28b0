package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.raldarel.android.senukai.R
import navigationevents.NavigationEvent
import payment.PaymentDirections

/**
 * Where a flow of screens hands the user on: the onboarding's steps all end on the home screen
 * (after the onboarding, its next step, or popping the onboarding itself).
 */
enum class Destination {
    Home,
    AfterOnboarding,
    Next,
    Onboarding,
    ;

    /** A product of the order under review, opened on its product page. */
    data class BookableProduct(
        val productId: Long,
        val productType: String?,
        val productSource: com.raldarel.android.core.ui.model.navigation.ProductSource,
    )
}

/** Leaves the onboarding for the home screen below it; [popSelf] drops the onboarding's screens from the back stack. */
fun NavController.navigate(destination: Destination, popSelf: Boolean) {
    if (!popSelf || !popBackStack(R.id.navigationOnboarding, true)) {
        navigate(R.id.navigationHome)
    }
}

/** A screen's way out of its flow, through the screen's nav controller. */
class AppRouter(private val navController: NavController) {

    fun navigate(destination: Destination, dropBackStack: Boolean) = navController.navigate(destination, dropBackStack)

    /** Pops the flow [route] and, when [inclusive], its own screens too. */
    fun pop(route: Destination, inclusive: Boolean) = navController.navigate(route, inclusive)

    // profile
    fun popBackStack() = navController.popBackStack()

    /** Back to the screen that opened the profile's flow; [inclusive] drops that screen too. */
    fun navigate(destination: NavigationDestination, inclusive: Boolean) = when (destination) {
        NavigationDestination.PasswordChanged -> navController.popBackStack(R.id.accountSettingsFragment, inclusive)
        NavigationDestination.Back -> navController.popBackStack()
    }

    /** A screen's request ([popSelf]: leave the screen first). */
    fun navigate(event: NavigationEvent, popSelf: Boolean) {
        if (popSelf) navController.popBackStack()
        when (event) {
            is NavigationEvent.OrderTrackingDetails -> navController.navigate(R.id.orderTrackingBottomSheet, bundleOf("navData" to event.data))
            is NavigationEvent.ProductDetails -> navController.navigate(
                R.id.actionGlobalToProduct,
                bundleOf("productId" to event.productId, "variantId" to event.variantId, "source" to event.source.name),
            )
            NavigationEvent.Back -> navController.popBackStack()
            // checkout's payment summary of the unpaid order (a destination of the profile's graph too)
            is NavigationEvent.OpenOrderPayment -> navController.navigate(PaymentDirections(event.orderPayment.orderId))
        }
    }
}
