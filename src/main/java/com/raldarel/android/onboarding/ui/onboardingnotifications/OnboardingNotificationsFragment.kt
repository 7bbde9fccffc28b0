/*
 * Shows the notifications onboarding screen, forwards its taps to the view model's shared flows,
 * and acts on the events the view model puts in its state. An activate tap comes back as an
 * Activate event, which this fragment answers by checking or requesting the notification
 * permission and then signalling activated. That signal, or a skip, makes the view model pick the
 * next screen, and the fragment navigates there.
 */
package com.raldarel.android.onboarding.ui.onboardingnotifications

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.underline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.onboarding.databinding.FragmentOnboardingNotificationsBinding
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import navigation.Destination
import utils.navigateSafe

class OnboardingNotificationsFragment :
    BaseFragment<OnboardingNotificationsViewModel, FragmentOnboardingNotificationsBinding>(
        viewModelClass = OnboardingNotificationsViewModel::class.java,
        bindingInflater = FragmentOnboardingNotificationsBinding::inflate
    ) {

    /**
     * Registered as the fragment is constructed, because registerForActivityResult must be called
     * before the fragment is created. Granted or refused, the answer ends the activation.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.activated.tryEmit(Unit) }

    /**
     * Sets the fixed texts and both click listeners, then starts collecting state; the listeners
     * only push Unit into the view model and leave every navigation to the collected events.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentOnboardingNotificationsClDetails.run {
            title.text = getString(R.string.onboarding_notifications_details_title)
            description.text = getString(R.string.onboarding_notifications_details_description)
        }
        // tryEmit never suspends, so it can run inside the click; if the flow's one-slot buffer is
        // still full, this tap is dropped.
        binding.fragmentOnboardingNotificationsBtnActivate.setOnClickListener {
            viewModel.activationRequested.tryEmit(Unit)
        }

        binding.fragmentOnboardingNotificationsTvSkip.run {
            text = buildSpannedString {
                underline { append(getString(R.string.generic_skip)) }
            }
            // Skipping reaches the same next-step choice in the view model as a finished
            // activation, just without touching the permission.
            setOnClickListener {
                viewModel.activationSkipped.tryEmit(Unit)
            }
        }

        // Scoped to viewLifecycleOwner, so collection is cancelled with the view and never reaches
        // a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The inner block is cancelled when the view falls below STARTED and runs again on the
            // next start, when the StateFlow hands over its current state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each state holds at most one event; when it is absent or consume() gives
                    // null, that state is passed over and nothing runs for it.
                    viewModel.state.collect { state ->
                        when (val value = state.event?.consume() ?: return@collect) {
                            OnboardingNotificationsEvent.Activate -> {
                                // POST_NOTIFICATIONS is a runtime permission only from API 33.
                                // Below that, no request is needed and activation finishes at once.
                                if (SDK_INT >= TIRAMISU) {
                                    // Already granted: finish activation without showing the
                                    // system dialog.
                                    if (ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            POST_NOTIFICATIONS
                                        ) == PERMISSION_GRANTED
                                    ) {
                                        viewModel.activated.tryEmit(Unit)
                                    } else if (shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) {
                                        notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
                                    } else {
                                        notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
                                    }
                                } else {
                                    viewModel.activated.tryEmit(Unit)
                                }
                            }

                            OnboardingNotificationsEvent.Consent -> {
                                // ActionOnlyNavDirections carries only the action id, so the
                                // destination gets no arguments.
                                findNavController().navigateSafe(
                                    ActionOnlyNavDirections(R.id.toOnboardingConsentFragment),
                                    null
                                )
                            }

                            OnboardingNotificationsEvent.SignUp -> {
                                findNavController().navigateSafe(
                                    ActionOnlyNavDirections(R.id.toOnboardingSignUpFragment),
                                    null
                                )
                            }

                            OnboardingNotificationsEvent.Home -> {
                                // Home is reached through the app navigator rather than this
                                // navigation graph, with dropBackStack set to true.
                                navigator.navigate(Destination.Home, dropBackStack = true)
                            }

                            is OnboardingNotificationsEvent.Error -> {
                                // The error comes from the view model's catch block, which wraps
                                // the thrown cause in this event.
                                showError(value.message, null)
                            }
                        }
                    }
                }
            }
        }
    }

}
