package successinfo

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.raldarel.android.auth.ui.success.SuccessInfoItem
import utils.BundleUtils

/** The success screen's arguments (Safe Args form, written by hand): what it says. */
internal data class SuccessInfoFragmentArgs(val item: SuccessInfoItem) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_ITEM to item)

    companion object {
        private const val KEY_ITEM = "item"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessInfoFragmentArgs =
            SuccessInfoFragmentArgs(requireNotNull(BundleUtils.getParcelable(bundle, SuccessInfoItem::class.java, KEY_ITEM)))
    }
}
