package bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.product.ui.shared.ImageViewBottomSheetData
import utils.BundleUtils

/** The image sheet's navigation arguments (Safe Args form, written by hand). */
data class ImageViewBottomSheetArgs(val data: ImageViewBottomSheetData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewBottomSheetArgs =
            ImageViewBottomSheetArgs(requireNotNull(BundleUtils.getParcelable(bundle, ImageViewBottomSheetData::class.java, "data")))
    }
}
