/*
 * Shows a bottom sheet of shipping address entries and passes user choices to its view model. When
 * the view is created it builds a list adapter whose two delegates call view-model methods, wires
 * the close and action buttons to send events, and collects UI state while the view is at least
 * STARTED. Each state is drawn into the views, and any pending one-shot action is handled: it can
 * publish a result, post a message, show an error or dismiss.
 */
package com.raldarel.android.checkout.common.ui.profiles

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import databinding.BottomSheetShippingAddressBinding
import delegates.ProfileInfoAddressDelegate
import delegates.ProfileInfoItemDelegate
import dialog.DialogUtils
import navigation.AccountSettingsEvent
import kotlinx.coroutines.launch

internal class ShippingAddressBottomSheet : BaseBottomSheet<ShippingAddressViewModel, BottomSheetShippingAddressBinding>(
    ShippingAddressViewModel::class.java,
    BottomSheetShippingAddressBinding::inflate,
) {

    /**
     * Exists only from onViewCreated to onDestroyView; render relies on it with !!, so state must
     * never be drawn outside that window.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers two delegates under keys 0 and 1, and each gets the same pair of view-model
        // callbacks.
        adapter = DelegateAdapter(
            SparseArray<Any>().apply {
                put(
                    0,
                    ProfileInfoItemDelegate(
                        viewModel()::onShippingAddressChange,
                        viewModel()::onEditAddressClick,
                    ),
                )
                put(
                    1,
                    ProfileInfoAddressDelegate(
                        viewModel()::onShippingAddressChange,
                        viewModel()::onEditAddressClick,
                    ),
                )
            },
        )

        binding().apply {
            bottomSheetShippingAddressIvClose.setOnClickListener {
                viewModel().shippingAddressChanges.send(ShippingAddressEvent.DialogClosed)
            }
            bottomSheetShippingAddressBtn.setOnClickListener {
                viewModel().shippingAddressChanges.send(ShippingAddressEvent.OnActionClicked)
            }
            bottomSheetShippingAddressRv.adapter = adapter!!
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so render
            // runs only while the binding and adapter exist.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel().uiState.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: ShippingAddressState) {
        binding().apply {
            bottomSheetShippingAddressTvTitle.text = state.address?.let { getString(it) }
            adapter!!.setItems(state.items)
            bottomSheetShippingAddressPb.visibility = if (state.inProgress) View.VISIBLE else View.GONE
        }

        // Only an action returned by consume() is handled; null ends render here.
        val action = state.action?.consume() ?: return
        when (action) {
            is ShippingAddressAction.Success -> {
                // Sets the result on the activity's fragment manager before dismissing, so a
                // listener under this key receives action.success.
                requireActivity().supportFragmentManager.setFragmentResult(
                    "requestKeyShippingAddressResult",
                    bundleOf("resultKey" to action.success),
                )
                dialog?.dismiss()
            }
            is ShippingAddressAction.ShowMessage -> eventBus().post(AccountSettingsEvent.ShowMessage(action.message))
            ShippingAddressAction.Dismiss -> dialog?.dismiss()
            is ShippingAddressAction.ShowError -> {
                // The error dialog is shown first, then the sheet closes.
                DialogUtils.showErrorDialog(this, action.error)
                dialog?.dismiss()
            }
        }
    }
}
