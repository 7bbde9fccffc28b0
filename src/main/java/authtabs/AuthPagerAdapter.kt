/*
 * Creates the two auth pages for a ViewPager2, giving each the same source key.
 */
package authtabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raldarel.android.auth.ui.login.LogInFragment
import com.raldarel.android.auth.ui.signup.SignUpFragment
import com.raldarel.android.auth.ui.signup.SignUpFragmentArgs
import common.LogInArgs

/** The auth tabs' pages: log-in (0) and sign-up (1); both answer the screen that asked, if one did. */
class AuthPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    isMissingTokenFlow: Boolean,
    missingToken: String?,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The key is used only in the missing-token flow; for example, flow false with key "x" gives
     * null, so neither page answers a caller.
     */
    private val source = missingToken.takeIf { isMissingTokenFlow }

    /**
     * Must match the two titles in pageTitles, which the tab and toolbar callbacks index by
     * position.
     */
    override fun getItemCount() = 2

    /**
     * Any position other than 0 yields the sign-up page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            LogInFragment().apply { arguments = LogInArgs(source).toBundle() }
        } else {
            SignUpFragment().apply { arguments = SignUpFragmentArgs(source).toBundle() }
        }
}
