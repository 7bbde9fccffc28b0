package com.raldarel.android.auth.ui.authconsent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** The consent screen's way on (Safe Args form, written by hand). */
object AuthConsentFragmentDirections {
    fun toSignUpSuccessFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSignUpSuccessFragment)
}
