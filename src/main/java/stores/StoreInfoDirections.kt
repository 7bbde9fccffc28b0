package stores

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import bottomsheet.StoreInfoBottomSheetArgs
import com.raldarel.android.core.views.storeinfo.navigation.StoreInfoNavData
import com.raldarel.android.senukai.R

/** From the all-stores sheet to a store's info sheet (Safe Args form, written by hand). */
data class StoreInfoDirections(val config: StoreInfoNavData) : NavDirections {
    override val actionId: Int get() = R.id.actionAllStoresToStoreInfo

    override val arguments: Bundle get() = bundleOf(StoreInfoBottomSheetArgs.KEY_CONFIG to config)
}
