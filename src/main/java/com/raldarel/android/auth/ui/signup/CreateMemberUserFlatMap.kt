/*
 * Runs one member sign-up attempt. It reads the six form-field flows and checks the four required
 * fields plus an optional card number locally. It then emits either ValidationFailed or the events
 * from the repository's createMemberUser call. That call's result is passed to
 * AuthConsentViewModel with the email. The resulting flow starts with a ProgressStepWrapper event,
 * and its failures become field-level ValidationFailed for FromServerErrors or ErrorOccurred for
 * anything else. Every event goes to the single collector given to invoke, and
 * SignUpFragmentStateReducer turns those events into screen state.
 */
package com.raldarel.android.auth.ui.signup

import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.data.network.error.SignUpFormErrors
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.core.utils.latest
import com.raldarel.android.senukai.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

import authrepository.SignUpRequest

import util.findError

import validation.PasswordValidator

// Validates the sign-up form and, when it is valid, creates a member user.
internal class CreateMemberUserFlatMap(
    private val viewModel: SignUpViewModel,
    private val cardNumberFlow: SharedFlow<String?>,
    private val firstNameFlow: SharedFlow<String?>,
    private val lastNameFlow: SharedFlow<String?>,
    private val emailFlow: SharedFlow<String?>,
    private val passwordFlow: SharedFlow<String?>,
    private val personalCodeFlow: SharedFlow<String?>,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    ) {
        // Takes a value from each field's flow through latest(). A null here means a missing
        // field, but card number and personal code may be null.
        val cardNumber = cardNumberFlow.latest()
        val firstName = firstNameFlow.latest()
        val lastName = lastNameFlow.latest()
        val email = emailFlow.latest()
        val password = passwordFlow.latest()
        val personalCode = personalCodeFlow.latest()

        // If first name, last name, email or password is null, the result is emptyFlow, so invoke
        // emits nothing: no errors and no progress.
        val flow: Flow<ComparisonHeaderGroupDelegateAdapter> =
            if (firstName != null && lastName != null && email != null && password != null) {
                // Builds one message per failing field, and null means the field passed. Card
                // number is optional: null passes, and otherwise it needs exactly 9 characters, so
                // "12345678" fails and "123456789" passes. Personal code is not checked here.
                val validationErrors = SignUpFormErrors(
                    email = if (PasswordValidator.isValidEmail(email)) null
                    else StringResId(R.string.wrong_email_format),
                    firstName = if (firstName.isEmpty())
                        StringResId(R.string.sign_up_enter_your_first_name) else null,
                    lastName = if (lastName.isEmpty())
                        StringResId(R.string.sign_up_enter_your_last_name) else null,
                    password = if (PasswordValidator.isValidPassword(password)) null
                    else StringResId(R.string.sign_up_enter_password),
                    physicalCardNumber = if (cardNumber != null && cardNumber.length != 9)
                        StringResId(R.string.sign_up_bad_card_number) else null,
                )
                // A single failing field is enough to emit ValidationFailed instead of calling the
                // repository.
                val hasErrors = validationErrors.email != null || validationErrors.firstName != null ||
                    validationErrors.lastName != null || validationErrors.password != null ||
                    validationErrors.physicalCardNumber != null
                if (hasErrors) {
                    flowOf(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(validationErrors))
                } else {
                    // isPhysicalCard comes from whether a card number was given, and the same
                    // nullable value is sent as physicalCardNumber. personalCode is sent unchecked
                    // and may be null.
                    val request = SignUpRequest(
                        email = email,
                        firstName = firstName,
                        isPhysicalCard = cardNumber != null,
                        lastName = lastName,
                        password = password,
                        personalCode = personalCode,
                        physicalCardNumber = cardNumber,
                    )
                    // The repository call runs here, before the flow chain below is built.
                    // Anything it throws leaves invoke directly rather than passing through catch.
                    val repo = viewModel.repository.createMemberUser(request)
                    AuthConsentViewModel(repo, email, 0)
                        .onStart {
                            // Emitted before the upstream produces anything, and the reducer turns
                            // it into showProgressStep = true.
                            emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper)
                        }
                        .catch { throwable ->
                            if (throwable is FromServerErrors) {
                                // Server field errors are mapped back onto the form by key, and
                                // keys with no match stay null. Personal code keeps findError's
                                // result as is, while the other fields are wrapped in
                                // StringWrapper.
                                emit(
                                    ComparisonHeaderGroupDelegateAdapter.ValidationFailed(
                                        SignUpFormErrors(
                                            email = throwable.findError("email")?.let { StringWrapper(it) },
                                            firstName = throwable.findError("first_name")?.let { StringWrapper(it) },
                                            lastName = throwable.findError("last_name")?.let { StringWrapper(it) },
                                            password = throwable.findError("password")?.let { StringWrapper(it) },
                                            physicalCardNumber = throwable.findError("physical_card_number")?.let { StringWrapper(it) },
                                            personalCode = throwable.findError("personal_code"),
                                        )
                                    )
                                )
                            } else {
                                // Other failures are reported first and then emitted as
                                // ErrorOccurred, which the reducer uses to clear every progress
                                // and loading flag.
                                viewModel.errorReporter().report(throwable)
                                emit(ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(throwable))
                            }
                        }
                }
            } else {
                emptyFlow()
            }
        // Forwards every event of the chosen flow and suspends until that flow completes.
        collector.emitAll(flow)
    }
}
