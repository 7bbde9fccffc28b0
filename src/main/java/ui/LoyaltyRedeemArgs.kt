package ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemNavData
import utils.BundleUtils

/** The loyalty redeem sheet's navigation arguments (Safe Args form, written by hand). */
internal data class LoyaltyRedeemArgs(val model: LoyaltyRedeemNavData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            LoyaltyRedeemArgs(requireNotNull(BundleUtils.getParcelable(bundle, LoyaltyRedeemNavData::class.java, "model")))
    }
}
