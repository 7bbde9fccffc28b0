/*
 * Asks the user to confirm deleting a shipping address, and wires the sheet's views to the view
 * model. The delete button sends a save request to the view model, and the view model reports back
 * through two flows. The loading flow drives the progress bar. Each address-change event shows a
 * success alert and then closes the sheet. Cancel closes the sheet without calling the view model.
 */
package com.raldarel.android.profile.presentation.shippingaddresses

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dialog.DialogUtils
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.profile.databinding.BottomSheetShippingDeleteAddressBinding
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import navigation.NavigationDestination as NavigationEvent
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBottomSheetDialogFragment
import viewmodel.ShippingDeleteAddressViewModel as EmailConfirmationViewModel
import shippingaddress.ShippingDeleteAddressBottomSheetArgs

/**
 * The view model class and the binding's inflate function go to the base sheet, and viewModel,
 * binding and navigator used below are inherited rather than declared here.
 */
class ShippingDeleteAddressBottomSheet : BaseBottomSheetDialogFragment<EmailConfirmationViewModel, BottomSheetShippingDeleteAddressBinding>(
    EmailConfirmationViewModel::class.java,
    BottomSheetShippingDeleteAddressBinding::inflate,
) {

    private val navArgs by navArgs<ShippingDeleteAddressBottomSheetArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Accessed before the observers are started
        viewModel
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched each
            // time it returns, so no alert or navigation runs while the sheet is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collecting a flow suspends until that flow ends, so each flow gets its own child
                // coroutine and both are collected side by side.
                launch {
                    viewModel.isLoading.collect {
                        binding.progressBar.isVisible = it
                    }
                }
                launch {
                    // The event's value is ignored; only its arrival triggers the alert and the
                    // back navigation.
                    viewModel.addressChange.events.collect {
                        DialogUtils.showAlert(
                            fragment = this@ShippingDeleteAddressBottomSheet,
                            message = getString(R.string.shipping_address_has_been_changed),
                            style = SenukaiAlertType.SUCCESS,
                        )
                        navigator.navigate(NavigationEvent.Back, false)
                    }
                }
            }
        }
        binding.apply {
            deleteBtn.setOnClickListener {
                // This only starts the request. The sheet closes from the addressChange collector,
                // not from this listener.
                viewModel.saveSelectedAddress()
            }
            cancelBtn.setOnClickListener {
                navigator.navigate(NavigationEvent.Back, false)
            }
        }
    }
}
