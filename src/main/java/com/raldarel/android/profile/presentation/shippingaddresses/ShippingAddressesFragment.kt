/*
 * Shows the user's shipping addresses in a list and routes each tap. New and edit taps go out as
 * navigation events, a default choice goes to the view model, and a pick-up tap shows a warning.
 * The adapter built in onViewCreated is the one the address collector fills, and it is released in
 * onDestroyView.
 */
package com.raldarel.android.profile.presentation.shippingaddresses

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R
import alerts.showAlert
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import databinding.ShippingAddressesBinding
import shippingaddress.AddressItemDelegate
import com.raldarel.android.core.base.fragment.BaseFragment
import toolbar.ToolbarSetup.setup as setupToolbar

class ShippingAddressesFragment : BaseFragment<ShippingAddressesViewModel, ShippingAddressesBinding>(
    ShippingAddressesViewModel::class.java,
    bindingInflater = ShippingAddressesBinding::inflate,
) {

    /**
     * Nullable so it can be dropped with the view. The address collector dereferences it with !!,
     * so it must be set before addresses arrive.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Cleared before the superclass teardown so the fragment keeps no adapter after its view
        // is gone.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The event carries only the view type, with no id or primary flag, unlike
            // onEditAddressClick.
            newAddressBtn.setOnClickListener {
                eventHandler()
                    .send(
                        event = AccountSettingsEvent.EditAddress(
                            ContactDetailsParams(
                                viewType = ContactDetailsViewType.PERSONAL
                            )
                        )
                    )
            }

            // A single delegate is registered under view type key 0 and gets the three click
            // handlers as bound function references.
            adapter = DelegateAdapter(
                SparseArray<AddressItemDelegate>().apply {
                    put(
                        0,
                        AddressItemDelegate(
                            this@ShippingAddressesFragment::onEditAddressClick,
                            this@ShippingAddressesFragment::onSelectDefaultAddressClick,
                            this@ShippingAddressesFragment::onSelectPickUpAddressClick
                        )
                    )
                }
            )
            addressRv.adapter = adapter!!
            setupToolbar(toolbar, this@ShippingAddressesFragment.findNavController())
        }
    }

    /**
     * Sends the tapped address's id and primary flag with the personal view type, so the edit form
     * refers to that address.
     */
    private fun onEditAddressClick(id: Long, isPrimaryAddress: Boolean) {
        eventHandler()
            .send(
                event = AccountSettingsEvent.EditAddress(
                    ContactDetailsParams(
                        ContactDetailsViewType.PERSONAL,
                        id,
                        isPrimaryAddress
                    )
                )
            )
    }

    /**
     * Hands the chosen id to the view model's default-address selector.
     */
    private fun onSelectDefaultAddressClick(id: Long) {
        viewModel.selectDefaultAddress.select(id)
    }

    /**
     * Only shows a warning alert with the pickup_address_by_default text and sends no event.
     */
    private fun onSelectPickUpAddressClick() {
        showAlert(
            getString(R.string.pickup_address_by_default),
            type = SenukaiAlertType.WARNING
        )
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and starts again on each
            // return to STARTED, so neither collector touches the binding in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.loadingState
                        .collect { state ->
                            binding.addressesPb.isVisible = state
                        }
                }

                launch {
                    // Null emissions are skipped, so the last submitted list stays on screen.
                    viewModel.addressState.addresses
                        .collect { addressData ->
                            addressData?.let { data ->
                                adapter!!.submitList(data)
                            }
                        }
                }
            }
        }

    }

}
