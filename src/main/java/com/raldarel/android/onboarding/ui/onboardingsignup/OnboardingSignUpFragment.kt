/*
 * Runs the onboarding sign-up screen. It fills a details card, wires the sign-up and log-in
 * buttons to account-settings navigation events, and shows an underlined guest link that opens
 * Home. Auth results arriving under AUTH_RESULT_KEY go to the view model's onAuthResult. The view
 * model's state is collected while the view is at least STARTED and passed to render, which turns
 * its one-shot event into a navigation or an error message.
 */
package com.raldarel.android.onboarding.ui.onboardingsignup

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.onboarding.databinding.FragmentOnboardingSignUpBinding
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment
import androidx.navigation.ActionOnlyNavDirections as NavDirectionsAction
import utils.NavigationHelper
import fragmentresult.setResultListener
import navigation.AccountSettingsEvent
import navigation.Destination as NavDestinations
import navigation.navigate
import roles.AUTH_RESULT_KEY
import com.raldarel.android.onboarding.ui.onboardingsignup.OnboardingSignUpViewModel as AuthConsentViewModel

internal class OnboardingSignUpFragment :
    BaseFragment<AuthConsentViewModel, FragmentOnboardingSignUpBinding>(
        viewModelClass = AuthConsentViewModel::class.java,
        bindingInflater = FragmentOnboardingSignUpBinding::inflate,
    ) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // This sits in onCreate, which runs once per fragment instance, so the listener does
            // not depend on the view, which can be recreated.
            setResultListener(viewModel::onAuthResult, requestKey = AUTH_RESULT_KEY)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // details
            with(binding.fragmentOnboardingSignUpClDetails) {
                title.text = getString(R.string.onboarding_sign_up_details_title)
                description.text = getString(R.string.onboarding_sign_up_details_description)
            }

            // buttons
            binding.fragmentOnboardingSignUpBtnSignUp.setOnClickListener {
                navigateToAuthF(login = false)
            }
            binding.fragmentOnboardingSignUpBtnLogIn.setOnClickListener {
                navigateToAuthF(login = true)
            }

            // guest
            val spannedBuilder =
                SpannableStringBuilder().apply {
                    val span = UnderlineSpan()
                    // The index is read before append, so it marks where the guest text starts. On
                    // this empty builder it is 0, and for a 19-character string the span covers 0
                    // to 19.
                    var index = length
                    append(getString(R.string.continue_as_a_guest))
                    // With INCLUSIVE_EXCLUSIVE, text inserted at the start would be underlined and
                    // text appended at the end would not. The builder is copied into an immutable
                    // SpannedString right after.
                    val spanFlags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    setSpan(span, index, length, spanFlags)
                }
            val text = SpannedString(spannedBuilder)
            binding.fragmentOnboardingSignUpTvGuest.text = text
            binding.fragmentOnboardingSignUpTvGuest.setOnClickListener {
                navigateToHome()
            }

            // state updates, collected while the view is at least started
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // repeatOnLifecycle cancels this block when the view drops below STARTED and
                // relaunches it on return, so render never runs while the view is stopped.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.stateHolder.state.collect(::render)
                    }
                }
            }
        }

        private fun render(state: OnboardingSignUpFragmentState) {
            // Only a non-null result from consume() is acted on. A null event leaves the screen
            // unchanged.
            state.event?.consume()?.let { event ->
                when (event) {
                    ApiService.LoadingState -> {
                        // This sends the same event as the sign-up button, navigateToAuthF(false).
                        navigate(event = AccountSettingsEvent.Navigate(3, false))
                    }
                    ApiService.ComparisonAttributeGroupViewHolder -> {
                        // This sends the same event as the log-in button, navigateToAuthF(true).
                        navigate(event = AccountSettingsEvent.Show(3, false))
                    }
                    ApiService.NoMessage -> {
                        navigateToOnboardingInfo()
                    }
                    ApiService.ServerErrorMessage -> {
                        navigateToHome()
                    }
                    is ApiService.ErrorMessage -> {
                        // The message from the event is passed to showError with null as its
                        // second argument.
                        showError(event.message, null)
                    }
                }
            }
        }

        /**
         * login true builds Show and false builds Navigate, both with the arguments 3 and false,
         * matching the events render sends.
         */
        private fun navigateToAuthF(login: Boolean) {
            val event =
                if (login) AccountSettingsEvent.Show(3, false) else AccountSettingsEvent.Navigate(3, false)
            navigate(event = event)
        }

        private fun navigateToOnboardingInfo() {
            val action = NavDirectionsAction(R.id.toOnboardingStoreFragment)
            NavigationHelper.navigate(this.findNavController(), action, null)
        }

        private fun navigateToHome() {
            // The guest link and the ServerErrorMessage event both reach this call with popSelf =
            // true.
            navController.navigate(destination = NavDestinations.Home, popSelf = true)
        }
    }
