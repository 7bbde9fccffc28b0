/*
 * Drives the reset-password screen by sending edits of both password fields and button taps to
 * ResetPasswordViewModel, then redrawing from each ResetPasswordFragmentState it emits. The state
 * stream is collected only while the view lifecycle is at least STARTED. render applies field
 * errors, loading and enabled flags on every emission. It acts on an event only when consume()
 * returns a value.
 */
package com.raldarel.android.auth.ui.resetpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.auth.databinding.FragmentResetPasswordBinding
import com.raldarel.android.auth.ui.success.SuccessInfoItem
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import views.bindText as setTextChangedListener
import kotlinx.coroutines.launch
import utils.onImeDone as setOnEditorDoneListener

/**
 * Reset password screen.
 */
class ResetPasswordFragment :
    BaseFragment<ResetPasswordViewModel, FragmentResetPasswordBinding>(
        viewModelClass = ResetPasswordViewModel::class.java,
        bindingInflater = FragmentResetPasswordBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close item navigates up, leaving the screen without resetting.
        val toolbarConfig = SenukaiToolbar.ToolbarConfig().apply {
            setMenu({
                findNavController().navigateUp()
            }, ToolbarMenuType.CLOSE)
            titleCentered = true
        }
        binding.fragmentResetPasswordTlb.setToolbar(toolbarConfig)

        // This is true only on first creation, because a recreated fragment receives a non-null
        // saved bundle.
        val isVirginLaunch = savedInstanceState == null

        // The editor-done lambda captures this local copy instead of reading the property when it
        // fires.
        val binding = binding
        binding.confirmPasswordEt.setOnEditorDoneListener { binding.resetPasswordBtn.performClick() }
        binding.newPasswordEt.setTextChangedListener(isVirginLaunch, viewModel::onNewPasswordChange)
        binding.confirmPasswordEt.setTextChangedListener(isVirginLaunch, viewModel::onPasswordConfirmationChange)
        binding.resetPasswordBtn.setOnClickListener { viewModel.onResetClick() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so render never runs while
            // the view is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: ResetPasswordFragmentState) {
        // State holds one error, so at most one field shows a message; for example,
        // PASSWORD_DOES_NOT_MATCH sets the confirmation error and disables the new-password error.
        if (state.error == CredentialsError.INVALID_PASSWORD)
            binding.newPasswordTil.error = getString(R.string.invalid_password_error)
        else
            binding.newPasswordTil.isErrorEnabled = false
        if (state.error == CredentialsError.PASSWORD_DOES_NOT_MATCH)
            binding.confirmPasswordTil.error = getString(R.string.password_does_not_match_error)
        else
            binding.confirmPasswordTil.isErrorEnabled = false
        // While loading, the button and both input layouts are disabled and the progress bar is
        // shown, which blocks a second submit.
        val isEnabled = !state.isLoading
        binding.resetPasswordBtn.isEnabled = isEnabled
        binding.fragmentResetPasswordPb.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        listOf(binding.newPasswordTil, binding.confirmPasswordTil).forEach {
            it.isEnabled = isEnabled
        }
        // Success opens the success info screen with a fixed title, message, image and button
        // text.
        state.event?.consume()?.let { event ->
            when (event) {
                is ResetPasswordEvent.Success ->
                    navController.navigate(
                        ResetPasswordFragmentDirections.actionResetPasswordToSuccessInfo(
                            SuccessInfoItem(
                                titleRes = R.string.forgot_password_toolbar,
                                messageRes = R.string.password_successfully_reset,
                                imageRes = R.drawable.ic_green_check_mark,
                                buttonTextRes = R.string.generic_done,
                            )
                        )
                    )
                // FocusNewPassword is matched by identity, since it is checked without "is".
                ResetPasswordEvent.FocusNewPassword -> binding.newPasswordTil.requestFocus()
                is ResetPasswordEvent.ShowError -> showError(
                    event.message,
                    null
                )
            }
        }
    }
}
