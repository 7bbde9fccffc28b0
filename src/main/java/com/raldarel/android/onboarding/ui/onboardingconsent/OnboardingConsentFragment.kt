/*
 * Shows a consent screen whose buttons only signal the view model, while progress, navigation and
 * messages all come back through the state it publishes. Clicks go out on the view model's
 * allowClicks and dontAllowClicks flows, and state is collected while the view is started and
 * passed to render. Each render sets the progress bar from showProgress and then acts on the event
 * that consume returns, if there is one.
 */
package com.raldarel.android.onboarding.ui.onboardingconsent

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.fragment.BaseFragment as BindingFragment
import com.raldarel.android.onboarding.databinding.FragmentOnboardingConsentBinding
import com.raldarel.android.senukai.R
import utils.NavigationHelper
import kotlinx.coroutines.launch
import com.raldarel.android.onboarding.ui.onboardingconsent.OnboardingConsentViewModel as AuthConsentViewModel
import androidx.navigation.ActionOnlyNavDirections as NavDirectionsAction
import navigation.Destination as Route

class OnboardingConsentFragment : BindingFragment<AuthConsentViewModel, FragmentOnboardingConsentBinding>(
    AuthConsentViewModel::class.java,
    FragmentOnboardingConsentBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the shared details block with this screen's title and description text.
        with(binding.fragmentOnboardingConsentClDetails) {
            title.text = getString(R.string.onboarding_consent_details_title)
            description.text = getString(R.string.onboarding_consent_details_description)
        }

        // Both answers go through the view model, which keeps the consent and picks the next step;
        // render leads on from there.
        binding.fragmentOnboardingConsentBtnAllow.setOnClickListener {
            // tryEmit is used because a click listener cannot suspend, and its result is not
            // checked.
            viewModel.allowClicks.tryEmit(Unit)
        }
        binding.fragmentOnboardingConsentBtnDontAllow.setOnClickListener {
            viewModel.dontAllowClicks.tryEmit(Unit)
        }

        // Collects the view model state only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so render touches the binding only while the view is started.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.flow.collect(::render) }
            }
        }
    }

    private fun render(state: OnboardingConsentFragmentState) {
        binding.fragmentOnboardingConsentPb.isVisible = state.showProgress
        // If state.event is null or consume returns null, only the progress bar changes in this
        // render.
        state.event?.consume()?.let { event ->
            when (event) {
                // This case goes to the sign-up destination through a plain action id, with no
                // arguments.
                ApiService.ServerErrorMessage -> NavigationHelper.navigate(
                    this.findNavController(),
                    NavDirectionsAction(R.id.toOnboardingSignUpFragment),
                    null
                )
                ApiService.ComparisonAttributeGroupViewHolder -> navigator().pop(Route.Onboarding, true)
                is ApiService.NoMessage -> showMessage(event.message, null)
            }
        }
    }
}
