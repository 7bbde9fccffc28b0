/*
 * Navigation action to the global content destination, carrying the web view's arguments as one
 * parcelable under the "arguments" key.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.senukai.R

/** The simple web view with [webViewArguments]. */
data class OpenSimpleWebView(val webViewArguments: SimpleWebViewArguments) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToContent
    /**
     * The getter builds a fresh Bundle on every read, so callers never share one instance.
     */
    override val arguments: Bundle get() = Bundle().apply { putParcelable("arguments", webViewArguments) }
}
