/*
 * Gives typed access to the close control, progress bar and WebView of the checkout payment
 * layout, looking each one up once when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.raldarel.android.senukai.R

/** View binding of layout/fragment_checkout_payment_webview (no view binding compiler in this build). */
class FragmentCheckoutPaymentWebviewBinding private constructor(private val rootView: View) : ViewBinding {
    val ivClose: View = rootView.findViewById(R.id.ivClose)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val webView: WebView = rootView.findViewById(R.id.webView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCheckoutPaymentWebviewBinding {
            val root = inflater.inflate(R.layout.fragment_checkout_payment_webview, parent, false)
            // With a null parent the ?. call skips addView, so attachToParent true then returns an
            // unattached view instead of throwing.
            if (attachToParent) parent?.addView(root)
            return FragmentCheckoutPaymentWebviewBinding(root)
        }
    }
}
