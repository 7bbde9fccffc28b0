/*
 * Shows a searchable list of stores. Search text, location taps, store clicks and back presses are
 * pushed into the view model's flows, and collecting uiState updates the list, the progress bar
 * and one-shot events. The adapter exists only between onViewCreated and onDestroyView, and the
 * state is collected only while the view is at least STARTED.
 */
package com.raldarel.android.checkout.delivery.ui.store

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import callbacks.FragmentCallback
import com.raldarel.android.checkout.databinding.FragmentStoreSearchBinding
import com.raldarel.android.senukai.R
import delegates.ItemDelegate as LoadingItemDelegate
import delegates.StoreItemDelegate
import retry.RetryDialogFragment
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import holders.FragmentDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import storelist.StoreHeader as LoadingItemModel
import com.raldarel.android.core.utils.BuildConfigUtils
import utils.NavigationHelper

class StoreSearchFragment : BaseBindingFragment<StoreSearchViewModel, FragmentStoreSearchBinding>(
    StoreSearchViewModel::class.java, FragmentStoreSearchBinding::inflate
) {

    val viewModelDelegate = FragmentDelegate(22, this, FragmentCallback(10, this))

    @Inject
    lateinit var buildConfigUtils: BuildConfigUtils

    private var storeAdapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = viewModel
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. Because it is created enabled, back presses go to the view
        // model's backPressEvents instead of popping the back stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                vm.backPressEvents.tryEmit(Unit)
            }
        })
    }

    override fun onDestroyView() {
        // Drops the adapter along with the view, so the `!!` uses further down are valid only
        // after onViewCreated has set it again.
        storeAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View types: 0 = store item, 1 = loading item
        val adapterDelegates = SparseArray<Any>()
        adapterDelegates.put(
            1, LoadingItemDelegate(LoadingItemModel::class.java)
        )
        adapterDelegates.put(
            0,
            StoreItemDelegate { v -> viewModel.storeClicks.tryEmit(v) }
        )
        // Delegates are keyed by view type, so each key must match what the matching item type
        // reports.
        storeAdapter = DelegateAdapter(adapterDelegates)

        // The feature flag chooses between the store title and the pick-up point title.
        val toolbarTitle: Int = if (buildConfigUtils.isFeatureEnabled()) {
            R.string.search_store_title_label
        } else {
            R.string.search_pick_up_point_title_label
        }
        binding.toolbarTitleTv.text = getString(toolbarTitle)

        binding.closeBtn.setOnClickListener {
            // Goes through the dispatcher rather than popping directly, so the close button ends
            // up in the same backPressEvents path as the system back button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        with(binding.fragmentStoreSearchSsw) {
            setHint(R.string.generic_enter_store_address)
            setOnTextChangeListener { query -> viewModel.searchQueries.tryEmit(query) }
            setOnLocationClickListener { viewModel.locationClicks.tryEmit(Unit) }
        }

        with(binding.storesRv) {
            adapter = storeAdapter!!
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when the view
            // stops, so no list updates or dialogs arrive while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.state.collect { state ->
                        storeAdapter!!.submitList(state.items)

                        // The bar shows if any one of the four flags is set. For example, isEmpty
                        // = true with the other three false still shows it.
                        if (state.isLoading || state.isEmpty || state.isSearching || state.isError) {
                            binding.storeSearchPb.visibility = View.VISIBLE
                        } else {
                            binding.storeSearchPb.visibility = View.GONE
                        }

                        // The when runs only if there is an event and consume() returns a non-null
                        // value.
                        state.event?.consume()?.let { event ->
                            when (event) {
                                ApiService.ComparisonAttributeGroupViewHolder -> baseViewModel().hideLoading()
                                ApiService.ErrorMessage -> {
                                    // Leaves the search for the delivery summary destination,
                                    // passing null as the third argument.
                                    NavigationHelper.navigate(
                                        findNavController(),
                                        ActionOnlyNavDirections(R.id.checkoutNavigationToDeliverySummaryFragment),
                                        null
                                    )
                                }
                                is ApiService.NoMessage -> {
                                    // Unlike the ServerErrorMessage branch, this shows the retry
                                    // dialog without calling hideLoading.
                                    RetryDialogFragment.show(this@StoreSearchFragment, event.message)
                                }
                                is ApiService.ServerErrorMessage -> {
                                    baseViewModel().hideLoading()
                                    RetryDialogFragment.show(this@StoreSearchFragment, event.message)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
