/*
 * Writes the web view content into a bundle and reads it back under one private key.
 */
package bottomsheet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.raldarel.android.core.ui.shared.WebViewBottomSheetData
import utils.BundleUtils

/**
 * The web view sheet's navigation arguments (Safe Args form, written by hand).
 */
data class WebViewArgs(val content: WebViewBottomSheetData) : NavArgs {

    /**
     * Writes under KEY_CONTENT, where fromBundle reads.
     */
    fun toBundle(): Bundle = bundleOf(KEY_CONTENT to content)

    companion object {
        // Private, so only toBundle and fromBundle use this key.
        private const val KEY_CONTENT = "content"

        // Throws IllegalArgumentException when the bundle has no content.
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs =
            WebViewArgs(requireNotNull(BundleUtils.getParcelable(bundle, WebViewBottomSheetData::class.java, KEY_CONTENT)))
    }
}
