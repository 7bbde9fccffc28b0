package base

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** To the log in screen. */
class LoginDirections : NavDirections by ActionOnlyNavDirections(R.id.actionGlobalToLogin)

/** To the sign up screen. */
class RegisterDirections : NavDirections by ActionOnlyNavDirections(R.id.actionGlobalToSignUp)
