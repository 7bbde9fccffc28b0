package bottomnav

import androidx.navigation.NavController

/**
 * What MainActivity hands to its bottom bar: the nav controller the tabs follow and the bar's
 * click and error callbacks.
 */
class BottomNavViewConfig(
    val navController: NavController,
    val onAddToCartClick: () -> Unit,
    val onCartAmountChange: (Long) -> Unit,
    val onCartBuyClick: () -> Unit,
    val onError: (Throwable) -> Unit,
)
