/*
 * Runs a login screen offering email and password, Google, Facebook and guest sign-in by passing
 * input and clicks to SignUpViewModel and redrawing from its state stream. Text fields push each
 * change to the view model, and most buttons call view model handlers. Facebook instead goes
 * straight to the injected authenticator, whose result callback is registered in onCreate. render
 * applies each LogInFragmentState to the views and then acts on its pending event, which may
 * navigate, show an error, focus a field or launch a Google account picker whose result goes back
 * to the view model.
 */
package com.raldarel.android.auth.ui.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.raldarel.android.auth.databinding.FragmentLogInBinding
import com.raldarel.android.auth.ui.GoogleAuthenticator
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import common.LogInArgs
import common.LogInFragmentState
import facebook.FacebookAuthenticator
import inputs.setupTextInput
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.AnimationType
import roles.handleRoleAdaptation
import utils.onImeDone

class LogInFragment : BaseBindingFragment<SignUpViewModel, FragmentLogInBinding>(
    SignUpViewModel::class.java,
    FragmentLogInBinding::inflate
) {

    private val navArgs: LogInArgs by navArgs()

    @Inject
    lateinit var googleAuthenticator: GoogleAuthenticator

    @Inject
    lateinit var facebookAuthenticator: FacebookAuthenticator

    /**
     * Holds the running Google picker coroutine so a new picker event can cancel the previous one
     * first.
     */
    private var accountPickerJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any click can reach logIn, so Facebook results always
        // have a receiver; this runs once per fragment instance, not once per view.
        facebookAuthenticator.registerCallback(viewModel::onFacebookAccountPick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null bundle means a fresh presentation rather than a restore; both text inputs receive
        // this flag.
        val isFirstScenePresentation = savedInstanceState == null

        viewBinding.run {
            // The underline covers exactly the appended text: start is the builder length before
            // the append (0 here) and the end is the length after it. The result is then copied
            // into an immutable SpannedString.
            val forgotPasswordText = SpannableStringBuilder().apply {
                val underlineSpan = UnderlineSpan()
                val start = length
                append(getString(R.string.forgot_password))

                setSpan(
                    underlineSpan,
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }.let(::SpannedString)

            textViewLogInForgotPassword.text = forgotPasswordText

            // The keyboard's done action reuses the email button's click listener, so it follows
            // the same onEmailLoginClick path as a tap.
            editTextLogInPassword.onImeDone {
                buttonLogInEmail.performClick()
            }

            editTextLogInEmail.setupTextInput(
                isFirstScenePresentation = isFirstScenePresentation,
                inputDataSink = viewModel::onEmailChange
            )

            editTextLogInPassword.setupTextInput(
                isFirstScenePresentation = isFirstScenePresentation,
                inputDataSink = viewModel::onPasswordChange
            )

            buttonLogInEmail.setOnClickListener {
                onEmailLoginClick()
            }

            buttonLogInFacebook.setOnClickListener {
                onFacebookLoginClick()
            }

            textViewLogInForgotPassword.setOnClickListener {
                onForgotPasswordClick()
            }

            buttonLogInGoogle.setOnClickListener {
                onGoogleLoginClick()
            }

            buttonLogInGuest.setOnClickListener {
                onGuestLoginClick()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so render only runs while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateStore.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: LogInFragmentState) {
        viewBinding.run {
            // A null error clears the email error; both error kinds map to a message here.
            textInputLogInEmail.error = state.emailAndPasswordError?.let { error ->
                getString(
                    when (error) {
                        CredentialsError.WRONG_EMAIL_FORMAT -> R.string.wrong_email_format
                        CredentialsError.INVALID_EMAIL_OR_PASSWORD -> R.string.log_in_invalid_email_or_password
                    }
                )
            }

            // Only the invalid-credentials error is shown under the password. A wrong email format
            // leaves the password error turned off.
            textInputLogInPassword.run {
                if (state.emailAndPasswordError == CredentialsError.INVALID_EMAIL_OR_PASSWORD) {
                    error = getString(R.string.log_in_invalid_email_or_password)
                } else {
                    isErrorEnabled = false
                }
            }

            buttonLogInEmail.run {
                // For example, WRONG_EMAIL_FORMAT with isLoading false still disables the button
                // until the view model clears the error.
                isEnabled = state.emailAndPasswordError == null && !state.isLoading
                isLoading = state.isEmailLoading
            }

            buttonLogInGuest.run {
                isEnabled = !state.isLoading
                isLoading = state.isGuestLoading
            }

            buttonLogInGoogle.run {
                isEnabled = !state.isLoading
                isLoading = state.isGoogleLoading
            }

            buttonLogInFacebook.run {
                isEnabled = !state.isLoading
                isLoading = state.isFacebookLoading
            }

            // While any sign-in is loading, the inputs and the forgot-password link are also
            // locked.
            listOf(
                textInputLogInEmail,
                textInputLogInPassword,
                textViewLogInForgotPassword
            ).onEach { view -> view.isEnabled = !state.isLoading }
        }

        // The event is acted on only when getIfNotHandled returns a non-null value.
        state.event?.getIfNotHandled()?.let { event ->
            when (event) {
                AccountSettingsEvent.FocusEmail -> with(viewBinding) {
                    textInputLogInEmail.requestFocus()
                }
                AccountSettingsEvent.OpenForgotPassword ->
                    navController.navigate(R.id.navigationCore)
                is AccountSettingsEvent.LoggedIn -> {
                    // The screen is closed first, and then role handling runs with the source
                    // screen passed in the navigation arguments.
                    closeWithAnimation(AnimationType.None, true)
                    val sourceScreen = navArgs.sourceScreen
                    requireActivity().handleRoleAdaptation(event.userRole, sourceScreen)
                }
                is AccountSettingsEvent.ShowError ->
                    showError(event.message, null)
                is AccountSettingsEvent.ShowGoogleAccountPicker -> {
                    accountPickerJob?.cancel()
                    // The picker runs in the view's lifecycle scope and is cancelled with it; the
                    // auth code result is handed back to onGoogleAccountPick.
                    accountPickerJob = viewLifecycleOwner.lifecycleScope.launch {
                        val authCodeResult = googleAuthenticator.pickAccount(requireActivity())

                        viewModel.onGoogleAccountPick(authCodeResult)
                    }
                }
            }
        }
    }

    private fun onGoogleLoginClick() {
        // This only notifies the view model; the picker opens later, when state carries
        // ShowGoogleAccountPicker.
        viewModel.onGoogleLogInClick()
    }

    private fun onFacebookLoginClick() {
        // Facebook login skips the view model here; the outcome arrives through the callback
        // registered in onCreate.
        facebookAuthenticator.logIn(this)
    }

    private fun onEmailLoginClick() {
        viewModel.onEmailLogInClick()
    }

    private fun onForgotPasswordClick() {
        viewModel.onForgotPasswordClick()
    }

    private fun onGuestLoginClick() {
        viewModel.onGuestLogInClick()
    }
}
