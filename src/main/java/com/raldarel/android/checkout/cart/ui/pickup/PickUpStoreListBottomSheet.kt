/*
 * Shows a bottom sheet listing pick-up stores and passes city-button and item clicks to the view
 * model. Its list adapter is built in onViewCreated, and while the view is at least started, two
 * coroutines collect the view model's state and navigation events. A city event opens the info
 * destination with the chosen city. A store event sends the store id to the parent fragment
 * manager and closes the sheet.
 */
package com.raldarel.android.checkout.cart.ui.pickup

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.checkout.databinding.BottomSheetPickUpPointBinding
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBindingBottomSheet
import pickupstore.PickUpStoreCityResultListener
import pickupstore.PickUpStoreInfoDirection
import pickupstore.PickUpStoreListBottomSheetArgs
import pickupstore.PickUpStoreListViewModel
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import pickupdelegate.PickUpStoreItemDelegate
import pickupnavigation.PickUpStoreNavigationEvent
import coreutils.navigateTo
import kotlinx.coroutines.launch

internal class PickUpStoreListBottomSheet :
    BaseBindingBottomSheet<PickUpStoreListViewModel, BottomSheetPickUpPointBinding>(
        viewModelType = PickUpStoreListViewModel::class.java,
        bindingInflater = BottomSheetPickUpPointBinding::inflate
    ) {

    /**
     * Read lazily from the navigation arguments, so it is only accessed when a city event arrives.
     */
    private val navArgs by navArgs<PickUpStoreListBottomSheetArgs>()
    /**
     * Nullable because it lives only as long as the view: it is set in onViewCreated and cleared
     * in onDestroyView.
     */
    private var adapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PickUpStoreCityResultListener(this).also {
            // The listener is tied to this sheet's lifecycle, so results under this key stop being
            // delivered once the sheet is destroyed.
            parentFragmentManager.setFragmentResultListener("pick_up_store_city_result_key", this, it)
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            closeBtn.setOnClickListener {
                dismiss()
            }

            storeLocationBtn.setOnClickListener {
                viewModel.onCityClicked()
            }

            val itemDelegate = PickUpStoreItemDelegate(viewModel::onItemClick)

            adapter = DelegateAdapter(
                SparseArray<PickUpStoreItemDelegate>().apply {
                    // A single delegate is registered, under key 0.
                    put(0, itemDelegate)
                })

            storesRv.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch when it
            // returns, so neither collector outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewData.collect { uiState ->
                        binding.storeLocationBtn.text = uiState.text
                        // The non-null assertion holds because collection runs only between
                        // onViewCreated and onDestroyView.
                        adapter!!.submitItems(uiState.items)
                    }
                }
                launch {
                    // Each event is consumed at most once, so a restarted collector gets null for
                    // events it already handled and does not navigate or dismiss again.
                    viewModel.navigationEvents.collect { uiEvent ->
                        when (val event = uiEvent.getContentIfNotHandled()) {
                            is PickUpStoreNavigationEvent.ChooseCity -> {
                                findNavController().navigateTo(
                                    PickUpStoreInfoDirection(
                                        navArgs.holder.copy(selectedStoreCity = event.city)
                                    ),
                                    null
                                )
                            }

                            is PickUpStoreNavigationEvent.SelectedStore -> {
                                val bundle = bundleOf("selectedStoreId" to event.storeId)
                                // The store id is delivered under this key to whichever listener
                                // the parent fragment manager holds for it.
                                parentFragmentManager.setFragmentResult("pick_up_store_result_key", bundle)
                                dialog?.dismiss()
                            }

                            // Events that were already handled are ignored.
                            null -> Unit
                        }
                    }
                }
            }
        }
    }
}
