/*
 * For each Unit trigger, forwards an Update carrying Member or Business based on the current
 * user's role, with no loading step, password check or error handling.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.FlowCollector

class DontAllowClicksCollector(
    private val downstream: FlowCollector<ConsentEvent>,
    private val viewModel: OnboardingConsentViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val user = viewModel.userSession.currentUser()
        val nextAction = if (user.role == UserRole.MEMBER) {
            ConsentAction.Member
        } else {
            ConsentAction.Business
        }

        // Update keeps the reducer's current loading flag.
        downstream.emit(ConsentEvent.Update(nextAction))
    }
}
