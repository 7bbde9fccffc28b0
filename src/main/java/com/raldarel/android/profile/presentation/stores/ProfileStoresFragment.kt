/*
 * Shows a searchable list of store addresses grouped under city headers, with a toolbar and a
 * list/map tab switcher on top. The view is wired up in onViewCreated, and state arrives in
 * observeLiveData from three view-model flows: a loading flag, the list items and a selected
 * store. A tapped address row does not navigate directly. Its id is posted to the view model, and
 * a StoreItem from the selection flow is forwarded to the shared view model as an open-store-info
 * event. The adapter exists only between initRecyclerView and onDestroyView.
 */
package com.raldarel.android.profile.presentation.stores

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import storesearch.SearchFocusChangeListener
import storesearch.SearchTextWatcher
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.senukai.R
import delegates.ComparisonHeaderGroupDelegateAdapter
import delegates.StoreAddressDelegateAdapter
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import adapters.DelegateAdapter as DelegateAdapterUnit
import kotlinx.coroutines.launch
import storelist.CityHeader
import navigation.AccountSettingsEvent
import databinding.FragmentProfileStoresBinding
import events.ConsumableEvent
import toolbar.ToolbarSetup as ToolbarNavigator

internal class ProfileStoresFragment :
    BaseBindingFragment<ProfileStoresViewModel, FragmentProfileStoresBinding>(
        ProfileStoresViewModel::class.java,
        FragmentProfileStoresBinding::inflate
    ) {

    /**
     * Created in initRecyclerView and nulled in onDestroyView so the fragment keeps no adapter
     * past its view; processStoreItems dereferences it with !!, so it must be set before any items
     * are submitted.
     */
    private var adapter: DelegateAdapter? = null

    //----------------------------------------------------------------------------------------------
    // Lifecycle
    //----------------------------------------------------------------------------------------------

    override fun onDestroyView() {
        // Cleared before the super call so the reference is gone by the time the base class tears
        // down the view.
        adapter = null
        super.onDestroyView()
    }

    //----------------------------------------------------------------------------------------------
    // Initialize
    //----------------------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler view is set up first so the adapter exists before any list rendering.
        initRecyclerView()
        initToolbar()
        initTabSwitcher()
        initSearchEditText()
        initResetSearchButton()
    }

    private fun initRecyclerView() {
        binding.storeAddressRv.layoutManager = LinearLayoutManager(requireContext())
        // View type 0 renders store addresses and forwards row clicks to onStoreAddressClicked;
        // type 1 renders headers matched by the CityHeader class.
        val delegates = SparseArray<DelegateAdapterUnit<*, *>>()
        delegates.put(0, StoreAddressDelegateAdapter(::onStoreAddressClicked))
        delegates.put(1, ComparisonHeaderGroupDelegateAdapter(CityHeader::class.java))
        adapter = DelegateAdapter(delegates)
        binding.storeAddressRv.adapter = adapter
    }

    private fun initToolbar() {
        ToolbarNavigator.setup(binding.storesTb, this.findNavController())
    }

    private fun initTabSwitcher() {
        val tabs = listOf(getString(R.string.list), getString(R.string.map))
        binding.storeTabSwitcher.setTabs(tabs)
    }

    private fun initSearchEditText() {
        binding.searchEt.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.searchEt.onFocusChangeListener = SearchFocusChangeListener(0, binding)
    }

    private fun initResetSearchButton() {
        binding.ivResetSearch.setOnClickListener {
            // clearSearch is handed a callback that drops focus from the search field; when it
            // runs is decided by the view model.
            viewModel.clearSearch {
                binding.searchEt.clearFocus()
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Observers
    //----------------------------------------------------------------------------------------------

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The three collectors run in parallel only while the view is at least STARTED. They
            // are cancelled when it drops below that state and restarted on return, so binding is
            // touched only while the view is shown.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect { isLoading ->
                        binding.storesPb.visibility = if (isLoading) {
                            View.VISIBLE
                        } else {
                            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
                            View.GONE
                        }
                    }
                }
                launch {
                    viewModel.storeItems.flow.collect(::processStoreItems)
                }
                launch {
                    viewModel.storeSelection.flow.collect(::navigateToStoreInfo)
                }
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // Listeners
    //----------------------------------------------------------------------------------------------

    private fun onStoreAddressClicked(id: Long) {
        // Wrapped in a ConsumableEvent so that one click is handled as one event.
        viewModel.storeAddressClicks.post(ConsumableEvent(id))
    }

    //----------------------------------------------------------------------------------------------
    // Rendering
    //----------------------------------------------------------------------------------------------

    private fun processStoreItems(items: List<Any>?) {
        // A null list is ignored and the current contents stay on screen.
        items?.let {
            adapter!!.submitList(it)
        }
    }

    //----------------------------------------------------------------------------------------------
    // Navigation
    //----------------------------------------------------------------------------------------------

    private fun navigateToStoreInfo(storeItem: StoreItem) {
        // Navigation is routed through the shared view model's event instead of this fragment's
        // nav controller.
        sharedViewModel().post(AccountSettingsEvent.OpenStoreInfo(storeItem))
    }
}
