/*
 * Runs the consent step of sign-up: two checkboxes pass their choices to the view model, and the
 * continue button asks it to send the consent. System and toolbar back presses both only set
 * backPressed on the view model. While the view is started, each emitted state disables the
 * controls during loading and consumes a one-shot result to navigate or show an error.
 */
package com.raldarel.android.auth.ui.authconsent

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.senukai.R
import alerts.AlertUtils
import com.raldarel.android.core.base.fragment.BaseFragment as ViewModelBindingFragment
import consentstate.AuthConsentFragmentState
import input.CheckBoxBinder
import databinding.FragmentAuthConsentBinding
import utils.ConsentViewStyles
import utils.NavigationHelper
import kotlinx.coroutines.launch

class AuthConsentFragment :
    ViewModelBindingFragment<AuthConsentViewModel, FragmentAuthConsentBinding>(
        viewModelClass = AuthConsentViewModel::class.java,
        bindingInflater = FragmentAuthConsentBinding::inflate
    ) {

    /**
     * Created enabled, so it catches every system back press while registered and leaves the
     * reaction to whatever observes backPressed.
     */
    private class BackPressedCallback(
        private val viewModel: AuthConsentViewModel
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backPressed.value = Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        // Bound to the fragment's lifecycle so the callback goes away with the fragment; if no
        // activity is attached, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            BackPressedCallback(viewModel)
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh creation has no saved state, so restored screens pass false to the checkbox
        // binder.
        val isFirstRun = savedInstanceState == null

        binding.toolbar.apply {
            setTitleCentered(true)
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_back_ripple)
            setNavigationOnClickListener { viewModel.backPressed.value = Unit }
        }

        ConsentViewStyles.style(2, binding.title2)

        CheckBoxBinder.bind(binding.smartNetCheckBox, isFirstRun, viewModel::onSmartNetConsentCheck)
        CheckBoxBinder.bind(binding.offersCheckBox, isFirstRun, viewModel::onOffersConsentCheck)

        binding.buttonContinue.setOnClickListener {
            viewModel.sendConsent()
        }

        // repeatOnLifecycle stops collecting when the view falls below STARTED and restarts on
        // return, so render never runs while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.consentState.stateFlow.collect { state ->
                        render(state)
                    }
                }
            }
        }
    }

    private fun render(state: AuthConsentFragmentState) {

        binding.buttonContinue.apply {
            // Disabling during loading keeps a second sendConsent from being triggered while one
            // is running.
            isEnabled = !state.isLoading
            isLoading = state.isLoading
        }

        with(binding) {
            binding.smartNetCheckBox.isEnabled = !state.isLoading
            binding.offersCheckBox.isEnabled = !state.isLoading
        }

        // consume() makes the result one-shot, so a state collected again after a restart does not
        // repeat navigation or the error; null means nothing to act on.
        when (val result = state.result?.consume()) {
            is ConsentResult.ConsentLoaded -> {
                // Loaded and empty results reach the same success screen; only this branch calls
                // showMessage first.
                AlertUtils.showMessage(this, null)
                NavigationHelper.navigate(findNavController(), AuthConsentFragmentDirections.toSignUpSuccessFragment(), null)
            }
            is ConsentResult.ConsentError -> {
                showError(result.error, null)
            }
            is ConsentResult.ConsentEmpty -> {
                NavigationHelper.navigate(
                    findNavController(),
                    AuthConsentFragmentDirections.toSignUpSuccessFragment(),
                    null
                )
            }
            null -> {}
        }
    }
}
