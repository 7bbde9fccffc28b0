/*
 * Builds a UserRoleSelected modification from a page index, waiting on the view model's session
 * for its role, which is null when no session comes back.
 */
package com.raldarel.android.onboarding.ui.onboardinginfo

internal class OnboardingInfoViewModelNextStep(
    private val viewModel: OnboardingInfoViewModel,
) : suspend (Int) -> OnboardingInfoViewModelModification {
    override suspend operator fun invoke(from: Int): OnboardingInfoViewModelModification =
            OnboardingInfoViewModelModification.UserRoleSelected(
                selectedIndex = from,
                data = viewModel.userSession.awaitSession()?.role
            )
}
