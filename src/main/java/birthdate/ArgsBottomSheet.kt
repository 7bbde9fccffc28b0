package birthdate

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import bottomsheet.BaseWebViewSheet
import utils.BundleUtils

/**
 * A bottom sheet opened with parameters of [paramsClass] in its arguments, under [KEY_PARAMS].
 */
abstract class ArgsBottomSheet<P : Parcelable, VB : ViewBinding>(
    private val paramsClass: Class<P>,
    bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BaseWebViewSheet<VB>(bindingInflater) {

    /**
     * Read anew on each access; throws IllegalStateException if there are no arguments, and
     * IllegalArgumentException if nothing is stored under KEY_PARAMS.
     */
    val params: P
        get() = requireNotNull(BundleUtils.getParcelable(requireArguments(), paramsClass, KEY_PARAMS))

    companion object {
        // ProfileBirthdateArgs writes and reads the same key, so the sheet's params see what those
        // args stored.
        const val KEY_PARAMS = "params"
    }
}
