package app

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.raldarel.android.core.ui.MainViewModel
import com.raldarel.android.core.ui.comparison.ComparisonScreenType
import com.raldarel.android.senukai.R
import navstate.BottomNavViewState

/**
 * Follows MainActivity's navigation: closes the keyboard of the screen left behind, shows the
 * bare tab bar on the tabs' first screens and hides it on the force update and onboarding screens, and shows the
 * comparison bar on the screens that support it, hiding it elsewhere.
 */
class MainDestinationChangedListener(
    private val activity: FragmentActivity,
) : NavController.OnDestinationChangedListener {

    private val viewModel: MainViewModel by lazy { ViewModelProvider(activity)[MainViewModel::class.java] }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.currentFocus?.let { focused ->
            activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(focused.windowToken, 0)
        }
        val parent = destination.parent
        when {
            destination.id == R.id.forceUpdateFragment -> viewModel.bottomNavViewState.value = BottomNavViewState.Hidden
            parent?.id == R.id.navigationOnboarding -> viewModel.bottomNavViewState.value = BottomNavViewState.Hidden
            parent != null && parent.startDestinationId == destination.id && parent.id in TAB_GRAPHS ->
                viewModel.bottomNavViewState.value = BottomNavViewState.NavigationOnly
        }
        viewModel.comparisonScreenType.value = COMPARISON_SCREENS[destination.id] ?: ComparisonScreenType.NOT_SUPPORTED
    }

    private companion object {
        /** The screens that show the comparison bar: the product lists, the product page and a wishlist. */
        val COMPARISON_SCREENS = mapOf(
            R.id.productsFragment to ComparisonScreenType.PRODUCT_LIST,
            R.id.productFragment to ComparisonScreenType.PRODUCT,
            R.id.wishlistFragment to ComparisonScreenType.WISHLIST,
        )
        val TAB_GRAPHS = setOf(
            R.id.navigationHome,
            R.id.navigationCategories,
            R.id.navigationСheckout,
            R.id.navWishlist,
            R.id.navigationAccountSettings,
        )
    }
}
