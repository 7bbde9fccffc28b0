/*
 * Four cart navigations, each a NavDirections: the action id picks the sheet, and the arguments
 * Bundle carries the constructor's data under the key that sheet reads.
 */
package actions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raldarel.android.checkout.cart.ui.discount.AddDiscountCodeSource
import com.raldarel.android.checkout.cart.ui.discount.DiscountCodeNavData
import com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemNavData
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.senukai.R

/** The cart's ways to its sheets (Safe Args form, written by hand). */
data class AddDiscountCodeAction(val fromCreateBagScreen: Boolean, val source: AddDiscountCodeSource) : NavDirections {
    override val actionId: Int get() = R.id.toAddDiscountCode
    /**
     * The source enum goes in by its name, as a String, so the receiver has to map it back to the
     * enum.
     */
    override val arguments: Bundle get() = bundleOf("fromCreateBagScreen" to fromCreateBagScreen, "source" to source.name)
}

data class DiscountCodeAction(val navData: DiscountCodeNavData) : NavDirections {
    override val actionId: Int get() = R.id.toRemoveDiscountCode
    /**
     * bundleOf throws if the value's type cannot go into a Bundle, such as an object that is
     * neither Parcelable nor Serializable.
     */
    override val arguments: Bundle get() = bundleOf("navData" to navData)
}

internal data class LoyaltyRedeemAction(val model: LoyaltyRedeemNavData) : NavDirections {
    override val actionId: Int get() = R.id.toLoyaltyRedeem
    override val arguments: Bundle get() = bundleOf("model" to model)
}

data class TermsAndConditionsAction(val data: TermsAndConditionData) : NavDirections {
    override val actionId: Int get() = R.id.toTermsAndConditions
    override val arguments: Bundle get() = bundleOf("data" to data)
}
