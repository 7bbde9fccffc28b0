package navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.senukai.R
import roles.handleRoleAdaptation

/**
 * After a sign-up that signed in: the auth screen closes, back to where it was opened, and the
 * screen that asked gets the role.
 */
fun openRoleScreen(activity: FragmentActivity, userRole: UserRole, source: String?) {
    activity.findNavController(R.id.navHostFragmentId).popBackStack(R.id.logInFragment, true)
    activity.handleRoleAdaptation(userRole, source)
}
