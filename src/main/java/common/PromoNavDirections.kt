/*
 * Navigates along actionPromoCategoriesToFiltering and carries the PromoNavData under the key
 * "navData".
 */
package common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raldarel.android.core.ui.navigation.models.promo.PromoNavData
import com.raldarel.android.senukai.R

/** From the promotions list to its category filters. */
data class PromoNavDirections(val navData: PromoNavData) : NavDirections {
    override val actionId: Int get() = R.id.actionPromoCategoriesToFiltering
    /**
     * bundleOf stores navData by its runtime type; a type a Bundle cannot hold makes bundleOf
     * throw.
     */
    override val arguments: Bundle get() = bundleOf("navData" to navData)
}
