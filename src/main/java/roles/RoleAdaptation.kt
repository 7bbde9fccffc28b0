package roles

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.raldarel.android.core.domain.models.user.UserRole
import extensions.sendFragmentResult

/** Where the screens that opened the log-in get its result, unless they named their own key. */
const val AUTH_RESULT_KEY = "requestKeyAuthResult"

/** The auth result's role, under this key. */
const val USER_ROLE = "userRole"

/**
 * After a log-in or sign-up: the session holds the role already; the screen that asked for it (by
 * its request key [sourceScreen]) gets the role as its result.
 */
fun FragmentActivity.handleRoleAdaptation(userRole: UserRole, sourceScreen: String?) {
    sendFragmentResult(bundleOf(USER_ROLE to userRole), sourceScreen ?: AUTH_RESULT_KEY)
}
