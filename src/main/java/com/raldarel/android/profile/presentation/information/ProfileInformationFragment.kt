/*
 * Hosts the profile information list. onViewCreated sets up the RecyclerView with a delegate
 * adapter and wires the toolbar to navigation. observeLiveData collects the view model's loading
 * flag and item flows into collectors that write to this fragment's binding and adapter.
 * Collection follows the view lifecycle and restarts each time it reaches STARTED, which happens
 * after onViewCreated has created the adapter.
 */
package com.raldarel.android.profile.presentation.information

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.profile.databinding.FragmentProfileInformationBinding
import com.raldarel.android.core.base.fragment.BaseFragment
import common.ComparisonHeaderGroupDelegateAdapter
import delegates.AdapterDelegate
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import navigation.AccountSettingsEvent
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import toolbar.ToolbarSetup

internal class ProfileInformationFragment : BaseFragment<ProfileInformationViewModel, FragmentProfileInformationBinding>(
    ProfileInformationViewModel::class.java, ProfileInformationBindingInflater
) {

    /**
     * Nullable and cleared in onDestroyView so the adapter is not kept past the view.
     * InformationItemsCollector dereferences it with !!.
     */
    internal var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.informationRv.layoutManager = LinearLayoutManager(requireContext())
        adapter = DelegateAdapter(
            SparseArray<AdapterDelegate<List<Any>>>().apply {
                put(
                    0, ComparisonHeaderGroupDelegateAdapter { url, screenName ->
                        eventHandler().send(AccountSettingsEvent.ItemClicked(url, screenName))
                    }
                )
            }
        )
        binding.informationRv.adapter = adapter

        ToolbarSetup.setup(binding.informationTb, this.findNavController())
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Both child collectors are cancelled when the view drops below STARTED and relaunched
            // on return, so no UI writes happen while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel
                        .isLoading
                        .filterNotNull()
                        .collect(LoadingStateCollector(this@ProfileInformationFragment))
                }
                launch {
                    viewModel
                        .items
                        .collect(InformationItemsCollector(this@ProfileInformationFragment))
                }
            }
        }
    }
}
