/*
 * Passes the web view's arguments through navigation as one value under a single key. toBundle
 * writes that value, and fromBundle and fromSavedStateHandle read it back from the same key. Both
 * readers throw IllegalArgumentException when the key is absent.
 */
package screen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import utils.BundleUtils

/**
 * The simple web view's navigation arguments (Safe Args form, written by hand).
 */
data class SimpleWebViewNavArgs(val arguments: SimpleWebViewArguments) : NavArgs {

    fun toBundle(): Bundle = bundleOf(KEY_ARGUMENTS to arguments)

    companion object {
        private const val KEY_ARGUMENTS = "arguments"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleWebViewNavArgs =
            SimpleWebViewNavArgs(requireNotNull(BundleUtils.getParcelable(bundle, SimpleWebViewArguments::class.java, KEY_ARGUMENTS)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): SimpleWebViewNavArgs =
            SimpleWebViewNavArgs(requireNotNull(handle.get<SimpleWebViewArguments>(KEY_ARGUMENTS)))
    }
}
