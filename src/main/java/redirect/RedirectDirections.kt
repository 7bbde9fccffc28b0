package redirect

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** To the payment page at [url] (written by hand: no Safe Args for Maven). */
object RedirectDirections {
    fun toDirections(url: String): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toPaymentWebView
        override val arguments: Bundle = Bundle().apply { putString("url", url) }
    }
}
