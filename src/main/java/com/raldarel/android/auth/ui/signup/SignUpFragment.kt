/*
 * Sign-up screen that feeds every form field, the checkbox and the four sign-up buttons into
 * SignUpViewModel, and redraws itself from the view model's uiState. Input flows one way: binders
 * and click listeners call view model methods. State flows back through render while the view is
 * at least STARTED. render sets field errors, visibility, and the enabled and loading flags, then
 * takes the state's one-shot event. That event may start the Google account picker, navigate, open
 * the role screen, focus a field or show an error.
 */
package com.raldarel.android.auth.ui.signup

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.auth.databinding.FragmentSignUpBinding
import com.raldarel.android.auth.ui.GoogleAuthenticator
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.core.utils.spannable.TextAppearanceSpanFactory
import com.raldarel.android.senukai.R
import dagger.hilt.android.AndroidEntryPoint
import directions.ServerErrorDirection
import directions.WebViewDirection
import facebook.FacebookAuthenticator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.openRoleScreen
import progress.ProgressState
import utils.bindCheckBox
import utils.onImeDone as bindEditorAction
import utils.navigateSafe as navigateInGraph
import views.bindText

/**
 * Hilt fills the injected authenticators before onCreate, which the callback registration in
 * onCreate depends on.
 */
@AndroidEntryPoint
internal class SignUpFragment :
    BaseFragment<SignUpViewModel, FragmentSignUpBinding>(
        viewModelClass = SignUpViewModel::class.java,
        bindingInflater = FragmentSignUpBinding::inflate
    ) {

    @Inject
    lateinit var googleAuthenticator: GoogleAuthenticator

    @Inject
    lateinit var facebookAuthenticator: FacebookAuthenticator

    /**
     * Tracks the running Google account pick so a new GoogleMessage can cancel it first and at
     * most one pick is active.
     */
    private var googleSignInJob: Job? = null

    private val navArgs: SignUpFragmentArgs by navArgs()

    /**
     * Registration happens here rather than in onViewCreated, so it runs once per fragment
     * instance, not again each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        facebookAuthenticator.registerCallback(viewModel::onFacebookAccountPick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // savedInstanceState is null only on the first creation, not after a configuration change
        // or process restore; each binder below receives this flag.
        val firstRun = savedInstanceState == null
        val binding = binding

        // The keyboard's done action on the password field goes through the same click listener as
        // tapping the email sign-up button.
        binding.editTextSignUpPassword.bindEditorAction {
            binding.buttonSignUpEmail.performClick()
        }

        binding.checkBoxSignUpCard.bindCheckBox(
            firstRun = firstRun,
            onCheckedChange = viewModel::onIsPrefixedChange
        )

        binding.prefixTextInputSignUpCardNumber.editText.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onPhysicalCardNumberChange
        )
        binding.editTextSignUpFirstName.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onFirstNameChange
        )
        binding.editTextSignUpLastName.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onLastNameChange
        )
        binding.editTextSignUpEmail.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onEmailChange
        )
        binding.editTextSignUpPassword.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onPasswordChange
        )
        binding.editTextSignUpPassword.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onPasswordChange
        )
        binding.editTextSignUpPersonalCode.bindText(
            firstRun = firstRun,
            onValueChange = viewModel::onPersonalCodeChange
        )

        // Builds the disclaimer from three string resources, with the middle one bold and the
        // outer two regular.
        val smartNetDisclaimerSpanString = SpannableStringBuilder().apply {
            fun append(@StringRes resId: Int, style: TextAppearanceSpanFactory.FontWeightStyle) {
                val span = TextAppearanceSpan(requireContext(), style.textAppearanceResource)
                // The span covers exactly the text appended here: start is the length before
                // appending, and the end is the length after it. For example, if part one has 10
                // characters and part two has 6, the bold span runs from 10 to 16.
                val start = length
                append(getString(resId))
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(R.string.sign_up_smart_net_disclaimer_1, TextAppearanceSpanFactory.FontWeightStyle.REGULAR)
            append(R.string.sign_up_smart_net_disclaimer_2, TextAppearanceSpanFactory.FontWeightStyle.BOLD)
            append(R.string.sign_up_smart_net_disclaimer_3, TextAppearanceSpanFactory.FontWeightStyle.REGULAR)
        }.let { SpannedString(it) }
        binding.textViewSignUpSmartNetDisclaimer.apply {
            text = smartNetDisclaimerSpanString
            setOnClickListener { viewModel.onSmartNetDisclaimerClick() }
        }

        binding.buttonSignUpGoogle.setOnClickListener { viewModel.onGoogleSignUpClicked() }
        binding.buttonSignUpFacebook.setOnClickListener { viewModel.onFacebookSignUpClicked() }
        binding.buttonSignUpEmail.setOnClickListener { viewModel.onEmailSignUpClicked() }
        binding.buttonSignUpGuest.setOnClickListener { viewModel.onGuestSignUpClicked() }

        // The card number field takes digits only, is kept out of autofill and shows a fixed
        // prefix in front of what the user types.
        binding.prefixTextInputSignUpCardNumber.apply {
            inputLayout.setHint(R.string.sign_up_smart_net_card_hint)
            inputLayout.isErrorEnabled = true
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            setPrefixText("9440381500")
        }

        // repeatOnLifecycle cancels the collection when the view drops below STARTED and restarts
        // it on return, so render never runs against a stopped view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect(::render) }
            }
        }
    }

    /**
     * Applies one state snapshot to the whole screen; it runs again for every emission, so each
     * assignment must fully overwrite the previous value.
     */
    private fun render(state: SignUpFragmentState) {
        val binding = binding

        binding.checkBoxSignUpCard.isVisible = state.isCheckBoxVisible
        binding.textInputSignUpPersonalCode.isVisible = state.isPersonalCodeVisible

        // A null formErrors means no validation result at all, and it is treated the same as
        // having every field error null.
        val errors = state.formErrors
        binding.textInputSignUpEmail.error = errors?.email?.resolve(requireContext())
        binding.textInputSignUpFirstName.error =
            errors?.firstName?.resolve(requireContext())
        binding.textInputSignUpLastName.error =
            errors?.lastName?.resolve(requireContext())
        binding.textInputSignUpPassword.error =
            errors?.password?.resolve(requireContext())
        binding.prefixTextInputSignUpCardNumber.inputLayout.error =
            errors?.physicalCardNumber?.resolve(requireContext())
        binding.textInputSignUpPersonalCode.error = errors?.personalCode

        // For example, errors with only password set makes this false, which keeps the email
        // button disabled while the other buttons stay usable.
        val isErrorFree = errors == null || with(errors) {
            email == null &&
                    firstName == null &&
                    lastName == null &&
                    password == null &&
                    physicalCardNumber == null &&
                    personalCode == null
        }

        binding.buttonSignUpEmail.apply {
            // Only email sign-up is gated by the form errors; the guest, Google and Facebook
            // buttons below depend only on whether anything is loading.
            isEnabled = isErrorFree && !state.isLoading()
            isLoading = state.isEmailLoading
        }
        binding.buttonSignUpGuest.apply {
            isEnabled = !state.isLoading()
            isLoading = state.isGuestLoading
        }
        binding.buttonSignUpGoogle.apply {
            isEnabled = !state.isLoading()
            isLoading = state.isGoogleLoading
        }
        binding.buttonSignUpFacebook.apply {
            isEnabled = !state.isLoading()
            isLoading = state.isFacebookLoading
        }

        // While any request is loading, every text input is locked so the submitted values cannot
        // change underneath it.
        val anyLoading = state.isLoading()
        listOf(
            binding.textInputSignUpFirstName,
            binding.textInputSignUpLastName,
            binding.textInputSignUpEmail,
            binding.textInputSignUpPassword,
            binding.textInputSignUpPersonalCode,
            binding.prefixTextInputSignUpCardNumber.inputLayout
        ).forEach { it.isEnabled = !anyLoading }

        // The event is consumed here, so later renders of the same state do not repeat navigation
        // or focus; a missing or already consumed event lands in the null branch.
        when (val event = state.event?.consume()) {
            is GeneralMessage.GoogleMessage -> {
                googleSignInJob?.cancel()
                // Launched in the view lifecycle scope, so the pick is cancelled if the view is
                // destroyed before it returns a result.
                googleSignInJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    val result = googleAuthenticator.pickAccount(requireActivity())
                    viewModel.onGoogleAccountPick(result)
                }
            }
            // Opens the loyalty rules in the in-app web view, titled with the generic rules
            // string.
            GeneralMessage.OpenRules -> {
                val title = getString(R.string.generic_rules)
                val navController = findNavController()
                val args = SimpleWebViewArguments(
                    title,
                    "https://www.retailer.example/loyalty-program-rules?mobile=1",
                    true
                )
                navController.navigateInGraph(WebViewDirection(args), null)
            }
            is GeneralMessage.ServerErrorMessage -> {
                findNavController().navigateInGraph(ServerErrorDirection(event.message), null)
            }
            is GeneralMessage.LoadingState -> {
                // The progress overlay stays up while the role screen is opened, and the role
                // screen receives the source passed in through navigation arguments.
                showLoading(ProgressState.Progress, requestFocus = true)
                val source = navArgs.source
                openRoleScreen(requireActivity(), event.userRole, source)
            }
            is GeneralMessage.FieldErrorMessage -> {
                // The when is exhaustive over SignUpField, so adding a field means adding its
                // input here; the matching input then takes focus.
                when (event.field) {
                    SignUpField.CARD_NUMBER -> binding.prefixTextInputSignUpCardNumber.editText
                    SignUpField.FIRST_NAME -> binding.editTextSignUpFirstName
                    SignUpField.LAST_NAME -> binding.editTextSignUpLastName
                    SignUpField.EMAIL -> binding.editTextSignUpEmail
                    SignUpField.PASSWORD -> binding.editTextSignUpPassword
                    SignUpField.PERSONAL_CODE -> binding.editTextSignUpPersonalCode
                }.requestFocus()
            }
            is GeneralMessage.ErrorMessage -> showError(event.message, null)
            // Nothing to handle when there is no pending event.
            null -> Unit
        }
    }
}
