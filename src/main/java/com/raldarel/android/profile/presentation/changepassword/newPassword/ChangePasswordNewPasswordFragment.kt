/*
 * Lets the user enter and confirm a new password and reacts to the outcome of the change. Tapping
 * save passes both field texts to the view model's changePassword. The fragment then watches two
 * view-model streams while its view is at least STARTED: a loading flag that drives the progress
 * bar, and a result stream of events. A success result shows a success alert and navigates to the
 * password-changed destination, while an error result shows an error alert.
 */
package com.raldarel.android.profile.presentation.changepassword.newPassword

import alerts.AlertUtils
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.fragment.BaseFragment as BaseVmFragment
import base.ScreenClickListener
import events.ConsumableEvent as Event
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.profile.databinding.FragmentChangePasswordNewPasswordBinding
import com.raldarel.android.profile.presentation.models.changepassword.ChangePasswordResultType
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import navigation.NavigationDestination

class ChangePasswordNewPasswordFragment :
    BaseVmFragment<ChangePasswordViewModel, FragmentChangePasswordNewPasswordBinding>(
        ChangePasswordViewModel::class.java,
        FragmentChangePasswordNewPasswordBinding::inflate,
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener { navigator().popBackStack() }
        // The fragment does not check or compare the two texts itself; it forwards them exactly as
        // typed.
        binding.savePasswordBtn.setOnClickListener {
            viewModel.changePassword(
                password = binding.newPasswordEt.text.toString(),
                passwordConfirm = binding.confirmPasswordEt.text.toString(),
            )
        }

        // Typing in either field clears the errors on both layouts, so a message about a mismatch
        // goes away when either side is edited.
        binding.newPasswordEt.doAfterTextChanged { clearErrors() }
        binding.confirmPasswordEt.doAfterTextChanged { clearErrors() }

        binding.screenCl.setOnClickListener(ScreenClickListener())
    }

    private fun clearErrors() {
        with(binding) {
            // The null checks leave a layout untouched on keystrokes made while no error is shown.
            if (newPasswordTil.error != null) {
                newPasswordTil.error = null
            }
            if (confirmPasswordTil.error != null) {
                confirmPasswordTil.error = null
            }
        }
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted on
            // return. They run in separate launches because each collect suspends for as long as
            // it collects, so one would block the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isLoading.collect { isLoading ->
                        binding.progressBar.isVisible = isLoading
                    }
                }
                launch {
                    viewModel.resultState.resultFlow.collect(::processChangePassword)
                }
            }
        }
    }

    private fun processChangePassword(changePasswordResult: Event<ChangePasswordResultType?>) {
        // Nothing is shown when getContentIfNotHandled returns null or the wrapped result is null.
        changePasswordResult.getContentIfNotHandled()?.run {
            when (this) {
                ChangePasswordResultType.CHANGE_PASSWORD_SUCCESS -> {
                    AlertUtils.showAlert(
                        fragment = this@ChangePasswordNewPasswordFragment,
                        message = getString(R.string.profile_password_changed),
                        type = SenukaiAlertType.SUCCESS,
                    )
                    navigator().navigate(NavigationDestination.PasswordChanged, false)
                }
                ChangePasswordResultType.CHANGE_PASSWORD_ERROR -> AlertUtils.showError(
                    fragment = this@ChangePasswordNewPasswordFragment,
                    message = getString(R.string.change_password_failed),
                )
            }
        }
    }
}
