/*
 * Wraps ProfileBirthdateParams for navigation and stores it under ArgsBottomSheet.KEY_PARAMS, so
 * toBundle and fromBundle round-trip it and the sheet's params property can read it.
 */
package birthdate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import utils.BundleUtils
import java.time.LocalDate

/**
 * The birthdate sheet's navigation arguments (Safe Args form, written by hand).
 */
data class ProfileBirthdateArgs(val params: ProfileBirthdateParams) : NavArgs {

    /**
     * Shortcuts that read straight through to params.
     */
    val requestKey: Int get() = params.requestKey
    val years: Int get() = params.years
    val date: LocalDate? get() = params.date

    fun toBundle(): Bundle = bundleOf(ArgsBottomSheet.KEY_PARAMS to params)

    companion object {
        // Throws IllegalArgumentException when the bundle holds no params.
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileBirthdateArgs = ProfileBirthdateArgs(
            requireNotNull(BundleUtils.getParcelable(bundle, ProfileBirthdateParams::class.java, ArgsBottomSheet.KEY_PARAMS)),
        )
    }
}
