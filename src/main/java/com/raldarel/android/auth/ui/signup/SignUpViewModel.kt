/*
 * Keeps each sign-up field in its own flow, and builds the card number the sign-up sends from the
 * card box and the typed number. Every callback stores its value, then dispatches a block that
 * emits actions, either directly or through a mapper or flat-map class built over the collector.
 * Each emitted action is reduced into reducedState, and uiState maps that state to
 * SignUpFragmentState. Facebook results arrive through the callback registered in init.
 */
package com.raldarel.android.auth.ui.signup

import androidx.lifecycle.viewModelScope
import authinteractor.AuthInteractor
import authrequest.AuthRequest
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.network.error.SignUpFormErrors.InputError
import facebook.FacebookAuthenticator
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The sign-up page: a member by e-mail (the form is checked, then the shop sends the confirmation
 * e-mail), with Google or Facebook, or as a guest. Each runs its flow into the page's reducer; the
 * page sees the reduced state as SignUpFragmentState.
 */
class SignUpViewModel @Inject constructor(
    val repository: AuthInteractor,
    private val facebookAuthenticator: FacebookAuthenticator,
) : BaseViewModel() {

    private val firstName = MutableStateFlow<String?>(null)
    private val lastName = MutableStateFlow<String?>(null)
    private val email = MutableStateFlow<String?>(null)
    private val password = MutableStateFlow<String?>(null)
    private val personalCode = MutableStateFlow<String?>(null)

    /**
     * These remember the box and the typed text separately, so cardNumber can be rebuilt whenever
     * either one changes.
     */
    private var hasPhysicalCard = false
    private var typedCardNumber = ""

    /** The card number the sign-up sends: none unless the card box is ticked. */
    private val cardNumber = MutableStateFlow<String?>(null)

    private val reducer = SignUpFragmentStateReducer(this)

    private val reducedState = MutableStateFlow(state.SignUpFragmentState())

    val uiState = reducedState.map(::SignUpFragmentState)

    init {
        // Registered at construction, so each result the authenticator reports after
        // onFacebookSignUpClicked goes through onFacebookAccountPick.
        facebookAuthenticator.registerCallback(::onFacebookAccountPick)
    }

    fun onIsPrefixedChange(checked: Boolean) {
        hasPhysicalCard = checked
        // Example: with "1234" typed, ticking the box gives cardNumber "1234" and clearing it
        // gives null. typedCardNumber keeps "1234", so ticking again restores it.
        cardNumber.value = typedCardNumber.takeIf { checked }
        dispatch { emit(ComparisonHeaderGroupDelegateAdapter.TermsToggled(checked)) }
    }

    fun onPhysicalCardNumberChange(value: String) {
        typedCardNumber = value
        // While the box is clear, the number is kept in typedCardNumber but cardNumber stays null.
        cardNumber.value = value.takeIf { hasPhysicalCard }
        dispatch { CardNumberClearedMapper<String>(this).emit(value) }
    }

    fun onFirstNameChange(value: String) {
        firstName.value = value
        dispatch { FirstNameClearedMapper<String>(this).emit(value) }
    }

    fun onLastNameChange(value: String) {
        lastName.value = value
        dispatch { LastNameClearedMapper<String>(this).emit(value) }
    }

    /**
     * E-mail, password and personal code share onFieldChange, which stores the value and reduces
     * InputErrorCleared for that field's InputError.
     */
    fun onEmailChange(value: String) = onFieldChange(email, value, InputError.EMAIL)

    fun onPasswordChange(value: String) = onFieldChange(password, value, InputError.PASSWORD)

    fun onPersonalCodeChange(value: String) = onFieldChange(personalCode, value, InputError.PERSONAL_CODE)

    fun onSmartNetDisclaimerClick() = dispatch { GoogleSignUpClicksMapper<Unit>(this).emit(Unit) }

    fun onGoogleSignUpClicked() = dispatch { GoogleMessageMapper<Unit>(this).emit(Unit) }

    fun onGoogleAccountPick(result: Result<String>) = dispatch { GoogleSignUpFlatMap(this@SignUpViewModel)(this, result) }

    /**
     * Nothing is dispatched here; the outcome comes back through the callback registered in init.
     */
    fun onFacebookSignUpClicked() = facebookAuthenticator.logIn(null)

    fun onFacebookAccountPick(result: Result<AuthRequest>) =
        dispatch { LoadingStartedFlatMap(this@SignUpViewModel)(this, result) }

    fun onEmailSignUpClicked() = dispatch {
        // The field flows themselves are passed, not their current values, together with
        // cardNumber as derived above.
        CreateMemberUserFlatMap(this@SignUpViewModel, cardNumber, firstName, lastName, email, password, personalCode)(this)
    }

    fun onGuestSignUpClicked() = dispatch { UserRoleFlatMap(this@SignUpViewModel)(this) }

    private fun onFieldChange(field: MutableStateFlow<String?>, value: String, input: InputError) {
        field.value = value
        dispatch { emit(ComparisonHeaderGroupDelegateAdapter.InputErrorCleared(input)) }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, and the actions from one block are
     * reduced in the order they are emitted. A throw from the block goes to
     * SignUpStateErrorHandler, whose emitted actions are reduced the same way.
     */
    private fun dispatch(actions: suspend FlowCollector<ComparisonHeaderGroupDelegateAdapter>.() -> Unit) {
        viewModelScope.launch {
            flow(actions)
                .catch { SignUpStateErrorHandler(this@SignUpViewModel)(this, it) }
                .collect { reducedState.value = reducer.reduce(reducedState.value, it) }
        }
    }
}
