package productinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import kotlinx.parcelize.Parcelize
import utils.BundleUtils

/** A product value's explanation: its name and description. */
@Parcelize
data class ProductInfoDialogData(val title: String, val description: String) : Parcelable

/** The product info dialog's navigation arguments (Safe Args form, written by hand). */
data class ProductInfoDialogArgs(val info: ProductInfoDialogData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInfoDialogArgs =
            ProductInfoDialogArgs(requireNotNull(BundleUtils.getParcelable(bundle, ProductInfoDialogData::class.java, "info")))
    }
}
