/*
 * Shows a titled list of publications. The toolbar is tied to the nav controller, and the rows
 * render through a delegate adapter. While the view is started, the view model's uiState drives
 * both the title and the rows, and a tapped row passes its id back to the view model.
 */
package com.raldarel.android.frontpage.ui.publications

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.base.fragment.BaseFragment
import androidx.navigation.fragment.findNavController
import com.raldarel.android.frontpage.databinding.FragmentPublicationsBinding
import com.google.android.material.divider.MaterialDividerItemDecoration as InsetDividerDecoration
import delegates.PublicationDelegateAdapter
import kotlinx.coroutines.launch
import utils.DimensionUtils
import util.ToolbarUtils

class PublicationsFragment :
    BaseFragment<PublicationsViewModel, FragmentPublicationsBinding>(
        viewModelClass = PublicationsViewModel::class.java,
        bindingInflater = FragmentPublicationsBinding::inflate
    ) {
    /**
     * Held by the fragment rather than the view, so the same adapter is set again on each
     * recreated view in onViewCreated.
     */
    private val adapter = DelegateAdapter(
        SparseArray<PublicationDelegateAdapter>().apply {
            // The single publication delegate is registered under key 0, with clicks routed to
            // onPublicationClicked.
            put(0, PublicationDelegateAdapter(::onPublicationClicked))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarUtils.setup(binding.publicationsTb, findNavController())
        binding.publicationsRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = this@PublicationsFragment.adapter
            addItemDecoration(
                InsetDividerDecoration(requireContext(), RecyclerView.VERTICAL).apply {
                    // A transparent divider leaves only spacing between rows, inset by 16 dp at
                    // the start.
                    dividerColor = Color.TRANSPARENT
                    dividerInsetStart = DimensionUtils.dpToPx(16)
                }
            )
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view falls below STARTED and is launched anew when it is
            // started again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        binding.publicationsTb.title = state.title
                        // Each state replaces the whole item list.
                        adapter.setItems(state.items)
                    }
                }
            }
        }
    }

    private fun onPublicationClicked(id: String) {
        viewModel.onPublicationClicked(id)
    }
}
