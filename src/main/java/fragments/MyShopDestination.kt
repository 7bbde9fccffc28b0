package fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** From the account settings to the choice of the user's shop. */
class MyShopDestination : NavDirections by ActionOnlyNavDirections(R.id.toMyShop)
