/*
 * Builds the forgot-password screen: it sets up the toolbar, wires the e-mail field and reset
 * button to the view model, and renders view-model state through ForgotPasswordStateCollector.
 * Text flows from the field into the view model, the button sends a reset intent, and state comes
 * back to the collector, which updates this fragment's binding.
 */
package com.raldarel.android.core.ui.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import databinding.FragmentForgotPasswordBinding
import input.TextFieldBinder
import kotlinx.coroutines.launch
import utils.EditTextUtils

class ForgotPasswordFragment : BaseFragment<ForgotPasswordViewModel, FragmentForgotPasswordBinding>(
    ForgotPasswordViewModel::class.java,
    FragmentForgotPasswordBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is read into a local because inside the apply block below the name would
        // resolve to the config's own property.
        val controller = navController
        binding.fragmentForgotPasswordTlb.setToolbar(SenukaiToolbar.ToolbarConfig().apply {
            this.navController = controller
        })
        // A null bundle means a first creation, and this flag is passed to TextFieldBinder.
        val shouldInitiallyInitialize = savedInstanceState == null
        // Clear the validation error as soon as the e-mail is edited
        EditTextUtils.onTextChanged(binding.emailEt) { binding.enterEmailTil.error = null }
        TextFieldBinder.bind(binding.emailEt, shouldInitiallyInitialize, viewModel::onEmailChange)
        binding.resetPasswordBtn.setOnClickListener { viewModel.sendEvent(ForgotPasswordIntent.ResetPassword) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on start, so the
            // collector touches the binding only while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(ForgotPasswordStateCollector(this@ForgotPasswordFragment)) }
            }
        }
    }
}
