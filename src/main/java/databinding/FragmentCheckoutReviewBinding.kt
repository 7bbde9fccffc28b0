/*
 * Binds the checkout review layout's toolbar, progress bar and list, resolving all three with
 * findViewById inside the private constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.raldarel.android.checkout.common.views.CheckoutToolbar
import com.raldarel.android.senukai.R

/** View binding of layout/fragment_checkout_review (no view binding compiler in this build). */
class FragmentCheckoutReviewBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbar: CheckoutToolbar = rootView.findViewById(R.id.toolbar)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout is inflated against parent only for its layout params, then added by hand
         * when attachToParent is true and parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCheckoutReviewBinding(inflater.inflate(R.layout.fragment_checkout_review, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
