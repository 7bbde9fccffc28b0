/*
 * Shows the onboarding store screen: it fills the details card from string resources, then wires
 * the choose button and an underlined skip label, and both lead to the welcome fragment. All setup
 * runs in onViewCreated through the binding inflated by the base fragment.
 */
package com.raldarel.android.onboarding.ui.onboardingstore

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View

import com.raldarel.android.onboarding.databinding.FragmentOnboardingStoreBinding

import com.raldarel.android.senukai.R

import fragments.BaseBindingFragment as BindingFragment

class OnboardingStoreFragment: BindingFragment<FragmentOnboardingStoreBinding>(
    bindingInflater = FragmentOnboardingStoreBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            fragmentOnboardingStoreClDetails.title.text = getString(R.string.onboarding_store_details_title)
            val details = getString(R.string.onboarding_store_details_description)
            fragmentOnboardingStoreClDetails.description.text = details
            fragmentOnboardingStoreBtnChoose.setOnClickListener {
                navigate(OnboardingStoreFragmentDirections.toOnboardingWelcomeFragment())
            }

            // The start is read before appending, so the underline covers exactly the appended
            // skip text; on this empty builder start is 0.
            val underlineSpan = UnderlineSpan()
            val span = SpannableStringBuilder()
            val start = span.length
            span.append(getString(R.string.generic_skip))
            span.setSpan(underlineSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            fragmentOnboardingStoreTvSkip.text = SpannedString(span)
            // Skip goes to the same destination as the choose button.
            fragmentOnboardingStoreTvSkip.setOnClickListener {
                navigate(OnboardingStoreFragmentDirections.toOnboardingWelcomeFragment())
            }
        }
    }
}
