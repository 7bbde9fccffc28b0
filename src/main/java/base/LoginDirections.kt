package base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** To the auth part's log in screen. */
class LoginDirections : NavDirections by ActionOnlyNavDirections(R.id.actionGlobalToLogin)

/** To the auth part's sign up screen. */
class RegisterDirections : NavDirections by ActionOnlyNavDirections(R.id.actionGlobalToSignUp)
