/*
 * Shows two consent switches, for analytics tracking and for personalized marketing, and reports
 * the user's choices and "read more" taps to the view model. Results come back only as events
 * inside the state, which the fragment collects while its view is started. The advertising switch
 * is enabled only while the analytics switch is on. A completed save closes the consent flow. A
 * description request is passed to the shared view model as a navigation event.
 */
package com.raldarel.android.onboarding.ui.consents.personalize

import accountsettings.AccountSettingsEvent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.domain.models.promo.DescriptionItem
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.onboarding.databinding.FragmentMarketingConsentPersonalizeBinding
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment as BaseMviFragment

class MarketingConsentPersonalizeFragment :
    BaseMviFragment<MarketingConsentPersonalizeViewModel, FragmentMarketingConsentPersonalizeBinding>(
        MarketingConsentPersonalizeViewModel::class.java,
        FragmentMarketingConsentPersonalizeBinding::inflate,
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            fragmentMarketingConsentTlb.setToolbar(SenukaiToolbar.ToolbarDefault(findNavController()))
            consentAnalyticsDescriptionSw.apply {
                // The listener fires only on later changes, so the advertising switch is first set
                // from the analytics switch's current value.
                val checked = isChecked
                consentAdvertisingDescriptionSw.isEnabled = checked
                setOnCheckedChangeListener { _, isChecked ->
                    consentAdvertisingDescriptionSw.isEnabled = isChecked
                }
            }
            saveBtn.setOnClickListener {
                viewModel.save(
                    isTrackingEnabled = consentAnalyticsDescriptionSw.isChecked,
                    isPersonalizedMarketingEnabled = consentAdvertisingDescriptionSw.isChecked
                )
            }
            consentAnalyticsReadMoreTv.setOnClickListener {
                viewModel.showAnalyticsDescription()
            }
            consentAdvertisingReadMoreTv.setOnClickListener {
                viewModel.showAdvertisingDescription()
            }
        }
        subscribeViewModel()
    }

    private fun subscribeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return, so render
            // never touches views while the screen is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.store.state.collect(::render) }
            }
        }
    }

    private fun render(state: MarketingConsentPersonalizeFragmentState) {
        // Only a non-null result from getContentIfNotHandled is handled, so a state without an
        // event changes nothing on screen.
        state.event?.getContentIfNotHandled()?.let { event ->
            when (event) {
                MarketingConsentPersonalizeEvent.Completed -> {
                    // The inclusive flag also removes marketingConsentFragment itself, not just
                    // the screens above it.
                    findNavController().popBackStack(R.id.marketingConsentFragment, true)
                }
                is MarketingConsentPersonalizeEvent.ShowError -> showError(event.message)
                is MarketingConsentPersonalizeEvent.ShowDescription -> {
                    // The title and description are resolved to plain strings with the current
                    // context before bundling, so the receiver needs no context to read them.
                    sharedViewModel.postEvent(
                        AccountSettingsEvent.Navigate(
                            bundleOf(
                                "description" to DescriptionItem(
                                    toolbarText = StringWrapper(event.title.resolve(requireContext())),
                                    description = event.description.resolve(requireContext())
                                )
                            )
                        )
                    )
                }
            }
        }
    }
}
