package com.raldarel.android.onboarding.ui.onboardingstore

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** The store screen's way on: to the pick-up point choice, as nav_onboarding names it. */
object OnboardingStoreFragmentDirections {
    fun toOnboardingWelcomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOnboardingWelcomeFragment)
}
