package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

// The checkout review's own navigation with arguments (written by hand: no Safe Args for Maven);
// its discount code and loyalty sheets are the cart's (actions.CartActions).

/** Back to the checkout step of the action [actionId]. */
class PaymentDirections(step: Int) : NavDirections {
    override val actionId: Int = step
    override val arguments: Bundle get() = Bundle()
}

/** To the bank's payment page at [url]. */
class WebViewDirections(private val url: String) : NavDirections {
    override val actionId: Int = R.id.toPaymentWebView
    override val arguments: Bundle get() = Bundle().apply { putString("url", url) }
}
