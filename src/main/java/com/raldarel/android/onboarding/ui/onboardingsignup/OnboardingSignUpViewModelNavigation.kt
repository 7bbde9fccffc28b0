/*
 * Chooses the sign-up result after authentication from the session state, the user role and the
 * selected store.
 */
package com.raldarel.android.onboarding.ui.onboardingsignup

import com.raldarel.android.core.domain.models.user.UserRole

// Members proceed only when a store is already selected; other roles are declined.
internal suspend fun OnboardingSignUpViewModel.navigateAfterAuth(
    userRole: UserRole,
): SignUpResult {
    // An unauthorized session proceeds for every role, with no store lookup.
    if (!sessionManager.isAuthorized) return SignUpResult.Action(AuthAction.Proceed)

    return when (userRole) {
        UserRole.MEMBER -> {
            // force = true asks for a fresh fetch; a null store or a null storeId declines.
            val store = storeRepository.fetchSelectedStore(force = true)
            if (store?.storeId != null) {
                SignUpResult.Action(AuthAction.Proceed)
            } else {
                SignUpResult.Action(AuthAction.Decline)
            }
        }
        else -> SignUpResult.Action(AuthAction.Decline)
    }
}
