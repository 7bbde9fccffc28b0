/*
 * Carries the promotion to the sub-categories screen in a Bundle under the key "promoModel";
 * toBundle writes it and fromBundle reads it back.
 */
package promosubcategories

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel

/** The sub-categories screen's argument: the promotion whose children it lists. */
data class PromoSubCategoriesFragmentArgs(val promoModel: BasePromoItemModel) : NavArgs {

    fun toBundle(): Bundle = bundleOf("promoModel" to promoModel)

    companion object {
        // Throws with "promoModel is missing" when the key is absent. It uses the deprecated
        // untyped getParcelable, hence the suppression.
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PromoSubCategoriesFragmentArgs =
            PromoSubCategoriesFragmentArgs(requireNotNull(bundle.getParcelable("promoModel")) { "promoModel is missing" })
    }
}
