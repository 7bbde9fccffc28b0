/*
 * Shows a screen saying a confirmation email went to the address from the navigation arguments,
 * with a resend button that swaps places with a countdown. The close menu item and resend taps are
 * forwarded to the view model. The view model's state is collected while the view is at least
 * started and drawn by render. Render sets the button's loading state, swaps the button and timer,
 * and shows at most one alert per message.
 */
package com.raldarel.android.auth.ui.emailconfirmation

import alerts.showAlert
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.raldarel.android.auth.databinding.FragmentEmailConfirmationBinding
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import common.EmailConfirmationFragmentArgs
import kotlinx.coroutines.launch

internal class EmailConfirmationFragment : BaseViewModelFragment<
    EmailConfirmationFragmentVM,
    FragmentEmailConfirmationBinding
    >(
    viewModelClass = EmailConfirmationFragmentVM::class.java,
    bindingInflater = FragmentEmailConfirmationBinding::inflate
) {

    // Supplies the email address, read once in onViewCreated to fill the description text.
    private val navArgs: EmailConfirmationFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            fragmentEmailConfirmationTlbTitle.setToolbar(
                SenukaiToolbar.ToolbarConfig().apply {
                    setMenu(
                        menuClickListener = viewModel::onCloseClick,
                        menuType = ToolbarMenuType.CLOSE
                    )
                    titleCentered = true
                }
            )
            fragmentEmailConfirmationTvDescription.text =
                getString(R.string.email_confirmation_description, navArgs.email)
            fragmentEmailConfirmationBtnResend.setOnClickListener { viewModel.onResendTap() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts when it starts again, so render
            // only touches the binding while the view is started.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewState.flow.collect(::render)
                }
            }
        }
    }

    private fun render(state: EmailConfirmationFragmentState) {
        with(binding) {
            fragmentEmailConfirmationBtnResend.isLoading = state.isLoading
            // While the timer runs the resend button is hidden and the timer shown, and vice versa
            fragmentEmailConfirmationBtnResend.isInvisible = state.timerSeconds != null
            fragmentEmailConfirmationGrTimer.isInvisible = state.timerSeconds == null
            // When timerSeconds is null the text is still set, using 0, but its group is hidden,
            // so the 0 never shows.
            fragmentEmailConfirmationTvTimerSeconds.text = getString(
                R.string.email_confirmation_timer_seconds,
                state.timerSeconds ?: 0L
            )
            // One-off message, handled only the first time it is read
            state.message?.consume()?.let { message ->
                when (message) {
                    is ApiService.NoMessage -> showError(message.text.message, null)
                    // This case shows a success alert saying the email was resent, not an error.
                    ApiService.ServerErrorMessage -> {
                        showAlert(
                            getString(R.string.email_confirmation_email_resent),
                            SenukaiAlertType.SUCCESS
                        )
                    }
                    // Shows the generic error string, passing null as the second argument, as the
                    // NoMessage case does.
                    ApiService.GeneralError -> showError(getString(R.string.generic_error), null)
                }
            }
        }
    }
}
