/*
 * Each function wraps a navigation action id in ActionOnlyNavDirections, which carries no
 * arguments; the id is resolved against the current destination when navigated.
 */
package com.raldarel.android.onboarding.ui.onboardinginfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** The info pager's ways on, as nav_onboarding names them. */
object OnboardingInfoFragmentDirections {
    fun toOnboardingNotificationsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOnboardingNotificationsFragment)

    fun toOnboardingSignUpFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOnboardingSignUpFragment)
}
