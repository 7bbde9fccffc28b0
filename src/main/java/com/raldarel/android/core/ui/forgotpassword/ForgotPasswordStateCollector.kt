/*
 * Applies each ForgotPasswordFragmentState to the fragment's views: loading disables input and
 * shows the progress bar, the e-mail error flag sets the field error, and a one-shot event either
 * shows a success alert and pops back or shows an error.
 */
package com.raldarel.android.core.ui.forgotpassword

import alerts.AlertUtils
import android.view.View
import base.ForgotPasswordFragmentState
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordStateCollector(private val fragment: ForgotPasswordFragment) : FlowCollector<ForgotPasswordFragmentState> {

    override suspend fun emit(state: ForgotPasswordFragmentState) {
        // The binding is read on every emit, so this relies on the fragment collecting only while
        // its view exists.
        val viewBinding = fragment.binding
        viewBinding.resetPasswordBtn.isEnabled = !state.isLoading
        viewBinding.enterEmailTil.isEnabled = !state.isLoading
        viewBinding.fragmentForgotPasswordPb.visibility = when {
            state.isLoading -> View.VISIBLE
            else -> View.GONE
        }
        viewBinding.enterEmailTil.error = when {
            state.hasEmailError -> fragment.getString(R.string.wrong_email_format)
            else -> null
        }
        // Views are set from the state on every emit, but the event is acted on only when
        // consume() returns non-null.
        state.event?.consume()?.let {
            when (it) {
                ForgotPasswordEvent.Success -> {
                    AlertUtils.showAlert(
                        fragment,
                        fragment.getString(R.string.forgot_password_sent_successful),
                        SenukaiAlertType.SUCCESS
                    )
                    // The success alert is shown first, then the screen leaves by popping the back
                    // stack.
                    fragment.navController.popBackStack()
                }
                is ForgotPasswordEvent.Error -> fragment.showError(it.message, null)
            }
        }
    }
}
