/*
 * Lets the user search for and pick a city in a bottom sheet. Each edit of the search field goes
 * to the view model's searchQuery, and the view model's cities stream refills the list. A
 * CitySelectedEvent is passed back to the parent fragment manager as a fragment result, and then
 * the sheet closes. The adapter exists only between onViewCreated and onDestroyView, and both
 * streams are collected only while the view is started.
 */
package com.raldarel.android.checkout.cart.ui.pickup

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BaseBindingBottomSheet
import bottomsheet.SearchEditorActionListener
import com.raldarel.android.checkout.databinding.BottomSheetPickUpCityStoreBinding
import delegate.CityItemDelegate
import kotlinx.coroutines.launch
import navigation.PickUpStoreCityEvent

internal class PickUpStoreCityBottomSheet : BaseBindingBottomSheet<PickUpStoreCityViewModel, BottomSheetPickUpCityStoreBinding>(
    PickUpStoreCityViewModel::class.java,
    BottomSheetPickUpCityStoreBinding::inflate
) {
    /**
     * This is nullable so it can be dropped together with the view. It is set in onViewCreated
     * before either collector starts.
     */
    private var delegateAdapter: DelegateAdapter? = null
    override val hasGrapple: Boolean = true

    override fun onDestroyView() {
        delegateAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closeBtn.setOnClickListener { viewModel.onCloseClick() }
            citySearchView.setOnEditorActionListener(SearchEditorActionListener(citySearchView))
            citySearchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // A null editable becomes an empty query, so clearing the field sends ""
                    // instead of skipping the update.
                    val query = editable?.toString().orEmpty()
                    viewModel.searchQuery.value = query
                }
            })

            val delegates = SparseArray<CityItemDelegate?>()
            // Only view type 0 is registered, so this city delegate draws every row and sends its
            // clicks to onItemClick.
            delegates.put(0, CityItemDelegate(viewModel::onItemClick))
            delegateAdapter = DelegateAdapter(delegates)
            citiesRv.adapter = delegateAdapter!!
        }

        // Collect view model streams only while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The code acts only on events that getContentIfNotHandled still returns, and
                    // it ignores a null result.
                    viewModel.navigationEvents.collect { consumableEvent ->
                        consumableEvent.getContentIfNotHandled()?.let { event ->
                            when (event) {
                                is PickUpStoreCityEvent.CitySelectedEvent -> {
                                    val bundle = bundleOf("selected_store_city" to event.city)
                                    // The parent's listener must use this key and read the
                                    // "selected_store_city" entry.
                                    parentFragmentManager.setFragmentResult("pick_up_store_city_result_key", bundle)
                                    dialog?.dismiss()
                                }
                            }
                        }
                    }
                }
                launch {
                    viewModel.cities.collect {
                        // Each emission replaces the shown list, and the !! depends on the adapter
                        // assigned above.
                        delegateAdapter!!.setItems(it)
                    }
                }
            }
        }
    }
}
