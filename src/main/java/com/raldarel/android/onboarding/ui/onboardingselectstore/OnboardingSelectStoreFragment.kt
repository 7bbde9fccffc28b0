/*
 * Shows a list of pickup points with sticky headers and a search field during onboarding. Search
 * text, location taps, item clicks and save taps go to the view model, and each state it emits is
 * drawn by render. The adapter exists only from onViewCreated to onDestroyView. State is collected
 * on the view lifecycle, so render runs only while the view is present. Each state can also carry
 * a one-shot event for navigation, a message or a scroll.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.views.stickyheader.StickyHeadersLinearLayoutManager
import com.raldarel.android.senukai.R
import databinding.FragmentOnboardingSelectStoreBinding
import delegates.ItemClickDelegate
import delegates.ItemDelegate
import listitems.Header as PickUpPointItem
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import navigation.Destination as OnboardingDestination
import navigation.navigate
import com.raldarel.android.core.base.fragment.BaseFragment
import ui.OnboardingSelectStoreFragmentState

internal class OnboardingSelectStoreFragment :
    BaseFragment<OnboardingSelectStoreViewModel, FragmentOnboardingSelectStoreBinding>(
        OnboardingSelectStoreViewModel::class.java,
        FragmentOnboardingSelectStoreBinding::inflate
    ) {

    private val storeViewModel by viewModels<OnboardingSelectStoreViewModel> { defaultViewModelProviderFactory }

    /**
     * Nullable so the fragment does not keep the adapter after its view is gone. Every use asserts
     * non-null, which holds only between onViewCreated and onDestroyView.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Cleared before the superclass tears down the view, because the fragment instance can
        // outlive its view and would otherwise still reference the old list's adapter.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View types mapped to the delegates that bind them
        val delegates = SparseArray<Any>()
        // Keys are view type ids for the adapter. Key 0 sends taps on its items to
        // onPickUpPointClick, and key 1 is tied to the PickUpPointItem class.
        delegates.put(0, ItemClickDelegate(viewModel::onPickUpPointClick))
        delegates.put(1, ItemDelegate(PickUpPointItem::class.java))
        adapter = DelegateAdapter(delegates)

        with(binding) {
            recyclerView.apply {
                layoutManager = StickyHeadersLinearLayoutManager(requireContext())
                // The qualified this is needed because a bare adapter inside apply resolves to the
                // RecyclerView's own property.
                adapter = this@OnboardingSelectStoreFragment.adapter!!
            }
            searchStoreView.apply {
                setHint(R.string.generic_enter_store_address)
                setOnTextChangeListener(viewModel::onSearchTextChange)
                setOnLocationClickListener(viewModel::onMyLocationClick)
            }
            saveButton.setOnClickListener {
                viewModel.onSaveClick()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on return, so render never updates a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: OnboardingSelectStoreFragmentState) {
        adapter!!.submitList(state.items)
        binding.progressBar.isVisible = state.isProgressVisible
        with(binding.saveButton) {
            isEnabled = state.isSaveButtonEnabled
            setProgressBarVisibility(state.isSaveButtonExecuting)
        }
        // The null branch covers both a state without an event and a null result from
        // getContentIfNotHandled, so rendering a repeated state does nothing extra here.
        when (val event = state.event?.getContentIfNotHandled()) {
            is OnboardingSelectStoreEvent.NavigateNext -> {
                findNavController().navigate(OnboardingDestination.Next, true)
            }
            is OnboardingSelectStoreEvent.ShowMessage -> {
                showSnackbar(event.message, null)
            }
            is OnboardingSelectStoreEvent.ScrollToItem -> {
                binding.recyclerView.scrollToPosition(event.position)
            }
            null -> Unit
        }
    }
}
