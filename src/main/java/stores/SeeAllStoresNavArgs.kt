package stores

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.product.ui.store.model.navigation.StoreInfoDataList
import utils.BundleUtils

/** The all-stores sheet's navigation arguments (Safe Args form, written by hand). */
data class SeeAllStoresNavArgs(val storesData: StoreInfoDataList) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeeAllStoresNavArgs =
            SeeAllStoresNavArgs(requireNotNull(BundleUtils.getParcelable(bundle, StoreInfoDataList::class.java, "storesData")))
    }
}
