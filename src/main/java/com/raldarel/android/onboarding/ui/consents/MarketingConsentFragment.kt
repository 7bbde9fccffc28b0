/*
 * A consent screen that sends accept-all, reject-all and personalize taps to its view model and
 * renders the state the view model emits. While the view is started, every emitted state passes to
 * render. Render acts only on a pending navigation event: it pops the back stack, opens the
 * personalize screen or shows a message. System back is swallowed for the whole time the screen is
 * registered.
 */
package com.raldarel.android.onboarding.ui.consents

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle

import com.raldarel.android.onboarding.databinding.FragmentMarketingConsentBinding
import com.raldarel.android.senukai.R

import androidx.navigation.ActionOnlyNavDirections as NavDirectionsAction
import com.raldarel.android.core.base.fragment.BaseFragment as BindingFragment
import kotlinx.coroutines.launch
import utils.NavigationHelper

class MarketingConsentFragment : BindingFragment<MarketingConsentViewModel, FragmentMarketingConsentBinding>(
    MarketingConsentViewModel::class.java, FragmentMarketingConsentBinding::inflate
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as owner ties the callback to the fragment's lifecycle rather than
        // the view's.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(true))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            acceptAllBtn.setOnClickListener {
                viewModel.handleAcceptAll()
            }

            rejectAllBtn.setOnClickListener {
                viewModel.handleRejectAll()
            }

            // The builder starts empty, so start is 0 and the span covers the whole label.
            val text = SpannableStringBuilder()
            val underlinedSpan = UnderlineSpan()
            val start = text.length
            text.append(getString(R.string.marketing_consent_personalize))
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start would be underlined, but text
            // appended at the end would not.
            text.setSpan(underlinedSpan, start, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val spannedString = SpannedString(text)
            personalizeBtn.text = spannedString
            personalizeBtn.setOnClickListener {
                viewModel.handlePersonalize()
            }
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so render can run again after a stop and restart.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewState.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: MarketingConsentFragmentState) {
        // If navigation is null, or getContentIfNotHandled yields null, the state is ignored.
        state.navigation?.getContentIfNotHandled()?.let { navigation ->
            when (navigation) {
                // This is the only backward exit here, since the callback swallows system back.
                MarketingConsentNavigation.Back ->
                    this.findNavController().popBackStack()

                MarketingConsentNavigation.Personalize ->
                    NavigationHelper.navigate(
                        this.findNavController(),
                        NavDirectionsAction(R.id.actionToMarketingConsentPersonalizeFragment),
                        null
                    )

                is MarketingConsentNavigation.ShowMessage ->
                    show(navigation.message, null)
            }
        }
    }

    /**
     * The class is nested rather than inner, so it holds no fragment reference, and nothing
     * disables it once it is enabled.
     */
    class BackPressCallback(enabled: Boolean) :
        OnBackPressedCallback(enabled) {

        // Consumes back presses while this screen is shown.
        override fun handleOnBackPressed() {}
    }
}
