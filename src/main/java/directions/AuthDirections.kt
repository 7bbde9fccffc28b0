package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.senukai.R
import common.EmailConfirmationFragmentArgs
import screen.SimpleWebViewNavArgs

/** From the sign-up page to the e-mail confirmation of the address [email]. */
class ServerErrorDirection(private val email: String) : NavDirections {
    override val actionId: Int get() = R.id.toEmailConfirmationFragment
    override val arguments: Bundle get() = EmailConfirmationFragmentArgs(email).toBundle()
}

/** To the simple web view showing [args]. */
class WebViewDirection(private val args: SimpleWebViewArguments) : NavDirections {
    override val actionId: Int get() = R.id.actionGlobalToContent
    override val arguments: Bundle get() = SimpleWebViewNavArgs(args).toBundle()
}
