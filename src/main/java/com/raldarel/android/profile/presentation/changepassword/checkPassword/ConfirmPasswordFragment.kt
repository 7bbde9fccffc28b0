/*
 * Shows a screen that asks for the current password before a password change. It wires the
 * toolbar, an underlined forgot-password link, the continue button and the password field to the
 * view model, then renders the view model's state stream. Each state sets the field error, the
 * progress indicator and whether the button is enabled. A message in the state then picks
 * navigation, focusing the field or showing an error.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.profile.databinding.FragmentConfirmPasswordBinding
import com.raldarel.android.senukai.R
import navigation.AccountSettingsEvent
import extensions.bindTextChanges
import kotlinx.coroutines.launch
import utils.navigateSafe

class ConfirmPasswordFragment : BaseViewModelFragment<ConfirmPasswordViewModel, FragmentConfirmPasswordBinding>(
    ConfirmPasswordViewModel::class.java,
    FragmentConfirmPasswordBinding::inflate,
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means the fragment is being created fresh rather than recreated with saved
        // state.
        val isFirstLaunch = savedInstanceState == null

        binding.changePasswordTlb.setToolbar(
            SenukaiToolbar.ToolbarConfig().apply {
                navController = this@ConfirmPasswordFragment.navController
                title = getString(R.string.profile_password_change)
            }
        )

        val clickableTextBuilder = SpannableStringBuilder()
        clickableTextBuilder.apply {
            // The underline span covers exactly the appended forgot-password text, so the whole
            // link reads as underlined.
            append(getString(R.string.forgot_password), UnderlineSpan(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.forgotPasswordTv.text = SpannedString(clickableTextBuilder)
        binding.forgotPasswordTv.setOnClickListener {
            navController.navigate(R.id.navigationCore)
        }
        binding.continueBtn.setOnClickListener {
            viewModel.onContinueClick()
        }
        // The first-launch flag tells the listener whether the field content is restored state
        binding.currentPasswordEt.bindTextChanges(isFirstLaunch, viewModel::onPasswordChange)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so state is never applied to a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect { state ->
                        with(binding.currentPasswordTil) {
                            // Assigning error shows that message, while any other error value
                            // turns error display off, which clears a message left by an earlier
                            // state.
                            when (state.error) {
                                CredentialsError.INVALID_PASSWORD -> error =
                                    getString(R.string.invalid_password_error)
                                CredentialsError.PASSWORD_DOES_NOT_MATCH -> error =
                                    getString(R.string.password_not_valid_error)
                                else -> isErrorEnabled = false
                            }
                        }
                        val isLoading = state.isLoading
                        with(binding) {
                            // The button is disabled while a request is loading, so continue
                            // cannot be pressed again until loading ends.
                            continueBtn.isEnabled = !isLoading
                            confirmPasswordPb.isVisible = isLoading
                        }
                        // Nothing runs when consume() yields null. The server-error route uses
                        // launchSingleTop, so it does not stack a second copy of that destination
                        // if it is already on top.
                        state.message?.consume()?.let { message ->
                            when (message) {
                                is PasswordMessage.ServerErrorMessage -> findNavController().navigateSafe(
                                    ActionOnlyNavDirections(R.id.toChangePasswordNewPasswordScreen),
                                    navOptions { launchSingleTop = true }
                                )
                                is PasswordMessage.NoMessage -> navigate(AccountSettingsEvent.ConfirmPassword)
                                // This case matches a single object rather than a type, and only
                                // moves focus back to the password field.
                                PasswordMessage.ComparisonAttributeGroupViewHolder -> binding.currentPasswordTil.requestFocus()
                                is PasswordMessage.ErrorMessage -> showError(message.error, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
