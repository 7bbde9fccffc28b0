/*
 * Shows the view model's publication items in a list with a progress bar and an empty-state block,
 * and passes a tapped item to the view model as a publication-clicked event. The adapter is built
 * in onViewCreated; the collectors in observeLiveData feed it items and switch visibility while
 * the view is at least started.
 */
package com.raldarel.android.profile.presentation.publication

import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.profile.databinding.FragmentProfilePublicationBinding
import common.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.base.fragment.BaseFragment as ViewModelFragment
import navigation.AccountSettingsEvent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import toolbar.setUp

class PublicationFragment : ViewModelFragment<PublicationViewModel, FragmentProfilePublicationBinding>(
    PublicationViewModel::class.java,
    FragmentProfilePublicationBinding::inflate
) {

    /**
     * Held only while the view exists, and submitList in the items collector relies on it being
     * set.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Cleared before the base teardown so the fragment keeps no reference into the destroyed
        // view's list.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.publicationRv.layoutManager = layoutManager

        val delegates = SparseArray<ComparisonHeaderGroupDelegateAdapter>()
        delegates.put(
            0,
            ComparisonHeaderGroupDelegateAdapter(::onPublicationClicked)
        )

        adapter = DelegateAdapter(delegates)
        binding.publicationRv.adapter = adapter

        binding.publicationTb.setUp(this.findNavController())
    }

    private fun onPublicationClicked(bodyId: String, requestKey: String) {
        viewModel.onEvent(AccountSettingsEvent.PublicationClicked(bodyId, requestKey))
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started and restarts on each return to
            // started, so updates never reach a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    // Null values are dropped, so the progress bar keeps its last visibility until
                    // the view model sets true or false.
                    viewModel.isLoading.filterNotNull().collect { state ->
                        binding.publicationPb.isVisible = state
                    }
                }

                launch {
                    viewModel.publicationItems.collect { items ->
                        if (items != null) {
                            // A null list is skipped. An empty list shows the empty block and
                            // hides the list, and any other list shows only the list.
                            binding.publicationEmptyBlock.isVisible = items.isEmpty()
                            binding.publicationRv.isVisible = items.isNotEmpty()
                            adapter!!.submitList(items)
                        }
                    }
                }
            }
        }
    }
}
