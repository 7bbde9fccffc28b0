/*
 * Runs the password check interactor, then emits a Result whose action depends on the current
 * user's role; exceptions from either call propagate to the caller's catch.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.FlowCollector

class AllowClicksFlowBlock(private val viewModel: OnboardingConsentViewModel) {
    suspend operator fun FlowCollector<ConsentEvent>.invoke() {
        viewModel.checkPasswordInteractor.execute(true, null)

        // Determine the appropriate action based on user role
        val user = viewModel.userSession.currentUser()
        // Every role other than MEMBER maps to Business.
        val nextAction = if (user.role == UserRole.MEMBER) {
            ConsentAction.Member
        } else {
            ConsentAction.Business
        }

        emit(ConsentEvent.Result(nextAction))
    }
}
