/*
 * Shows the delete-account screen and wires the email field's text changes to the view model. It
 * renders the state the view model exposes for as long as the view is at least STARTED. Each state
 * sets or clears the email error, switches the loading UI, and runs at most one one-shot event.
 * Those events are a success alert followed by navigation, an error message, or refocusing the
 * email field. The views are set up before the subscription starts, so render always acts on
 * configured views.
 */
package com.raldarel.android.profile.presentation.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import editoractions.EmailTextWatcher
import state.DeleteAccountState
import com.raldarel.android.core.base.fragment.BaseFragment as ViewBindingFragment
import alerts.AlertUtils.showAlert
import kotlinx.coroutines.launch
import clickhandlers.ConfirmClickListener
import extensions.bindTextChanges
import com.raldarel.android.profile.databinding.FragmentDeleteAccountBinding
import utils.bind

internal class DeleteAccountFragment : ViewBindingFragment<DeleteAccountViewModel, FragmentDeleteAccountBinding>(
    DeleteAccountViewModel::class.java,
    FragmentDeleteAccountBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is true only on first creation and false when the fragment is restored from
        // saved state.
        initViews(savedInstanceState == null)
        subscribeViewModel()
    }

    private fun initViews(savedInstanceState: Boolean) = with(binding()) {
        toolbar.setToolbar(SenukaiToolbar.ToolbarConfig().apply { navController = this@DeleteAccountFragment.navController() })

        emailEt.bind(EmailTextWatcher(2, this))
        emailEt.bindTextChanges(savedInstanceState, viewModel()::onEmailChanges)

        deleteAccountBtn.setOnClickListener(ConfirmClickListener(7, this@DeleteAccountFragment))
    }

    private fun subscribeViewModel() = viewLifecycleOwner.lifecycle.coroutineScope.launch {
        // Collection stops when the view drops below STARTED and restarts when it comes back, so
        // render never touches the views while they are stopped.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel().stateHolder.state.collect(::render)
            }
        }
    }

    private fun render(state: DeleteAccountState) {
        binding().emailTil.renderError(state)
        // While loading, the button and email field are disabled and the progress bar is shown;
        // all three flip back when loading ends.
        binding().deleteAccountBtn.isEnabled = !state.isLoading
        binding().progressBar.isVisible = state.isLoading
        binding().emailTil.isEnabled = !state.isLoading
        // An effect runs only when consume() returns a non-null event.
        state.event?.consume()?.let { effect ->
            when (effect) {
                is DeleteAccountEvent.AccountDeleted -> {
                    showAlert(
                        this@DeleteAccountFragment,
                        getString(R.string.account_delete_successful),
                        SenukaiAlertType.SUCCESS
                    )
                    // The pop is inclusive, so the account settings destination itself is removed
                    // from the back stack as well.
                    navController().popBackStack(R.id.navigationAccountSettings, true)
                }

                is DeleteAccountEvent.ShowError -> showError(effect.message, null)
                DeleteAccountEvent.FocusEmail -> binding().emailTil.requestFocus()
            }
        }
    }

    private fun TextInputLayout.renderError(state: DeleteAccountState) {
        state.credentialsError?.let {
            // This when has no else branch, so adding a CredentialsError constant breaks
            // compilation until a message is mapped here.
            error = when (it) {
                CredentialsError.EMAIL_DOES_NOT_MATCH -> getString(R.string.email_does_not_match)
            }
        } ?: run {
            // With no credentials error, turning off error display clears any message left by an
            // earlier state.
            isErrorEnabled = false
        }
    }
}
