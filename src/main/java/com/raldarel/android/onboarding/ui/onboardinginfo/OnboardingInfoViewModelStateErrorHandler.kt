package com.raldarel.android.onboarding.ui.onboardinginfo

import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingInfoViewModelStateErrorHandler(
    private val viewModel: OnboardingInfoViewModel,
) : suspend (FlowCollector<OnboardingInfoViewModelModification>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<OnboardingInfoViewModelModification>,
        error: Throwable,
    ) {
        // Report first, then turn the failure into the load-failure modification, which the
        // reducer shows as a message and which ends the loading.
        viewModel.errorReporter.report(error)
        collector.emit(OnboardingInfoViewModelModification.GoogleSignUpClicked(error))
    }
}
