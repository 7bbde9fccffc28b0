/*
 * Shows a bottom sheet that lists sorting options from SortingViewModel in a RecyclerView and
 * sends each tapped option to the view model. While the view is started it collects three flows:
 * the options fill the list, the loading flag shows or hides the progress bar, and navigation
 * events set a navigation result and then pop this sheet off the back stack.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet as BindingBottomSheet
import com.raldarel.android.categoriespage.databinding.BottomSheetSortBinding
import delegates.SortingOptionDelegate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import navigationresults.setNavigationResult as navigateTo

class CategorySortBottomSheet : BindingBottomSheet<SortingViewModel, BottomSheetSortBinding>(
    viewModelType = SortingViewModel::class.java,
    bindingInflater = BottomSheetSortBinding::inflate,
) {

    /**
     * Exists only between onViewCreated and onDestroyView; the collectors' non-null assertions
     * rely on running only while the view is at least STARTED.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Dropped so the sheet keeps no adapter after its view is gone; a new one is built on the
        // next onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ivClose.setOnClickListener {
                dismissSheet()
            }

            val sparseArray: SparseArray<DelegateViewsType<*>> = SparseArray()
            // View type 0 renders the sorting option rows
            sparseArray.put(0, SortingOptionDelegate { type ->
                viewModel.onOptionClick(type)
            })
            adapter = DelegateAdapter(sparseArray)

            with(binding.rvFilters) {
                val linearLayoutManager = LinearLayoutManager(this.context)
                layoutManager = linearLayoutManager
                // Inside with(rvFilters) a bare `adapter` means the RecyclerView's property, so
                // the sheet's field needs the qualified label.
                adapter = this@CategorySortBottomSheet.adapter!!
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Starts the collectors each time the view reaches STARTED and cancels them when it
            // drops below.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Null emissions are skipped, so the list is only replaced once options exist.
                    viewModel.sortOptions.filterNotNull().collect { options ->
                        adapter!!.submitList(options.items)
                    }
                }

                launch {
                    viewModel.loading.collect { loading ->
                        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    viewModel.navigation.collect { event ->
                        val navigationData = event.consume()

                        // A null from consume() is ignored, so only an event carrying data sets a
                        // result and closes the sheet.
                        if (navigationData != null) {
                            navigateTo(navigationData)
                            this@CategorySortBottomSheet.findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }
}
