/*
 * Shows the filter list in a bottom sheet and sends each filter change back to the view model. A
 * RecyclerView is built from one delegate adapter per filter type. Opening a filter and toggling
 * show-more go through viewModel.updateFilter, while value changes rewrite
 * viewModel.selectedFilters directly with update. View-model flows drive the list contents, the
 * progress bar and navigation. initRecyclerView must run before the collectors start, because they
 * dereference the adapter with !!.
 */
package com.raldarel.android.categoriespage.presentation.products.views.bottomsheet

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import bottomsheets.SheetTouchListener
import com.raldarel.android.categoriespage.databinding.BottomSheetFilterBinding
import com.raldarel.android.categoriespage.presentation.dynamicfilters.adapters.ColorFilterDelegateAdapter
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import delegateadapters.adapter
import filteradapters.CheckboxFilterDelegateAdapter
import filteradapters.ListFilterDelegateAdapter
import filteradapters.MultiSelectFilterDelegateAdapter
import filteradapters.OtherFilterDelegateAdapter
import filteradapters.ShowMoreFilterDelegateAdapter
import filtervalues.FilterValue
import filtervalues.FilterValueState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigationresults.setNavigationResult

class FilterBottomSheet : BaseBottomSheet<FilterViewModel, BottomSheetFilterBinding>(
    FilterViewModel::class.java,
    BottomSheetFilterBinding::inflate
) {

    override val fullHeight: Boolean
        get() = true

    /**
     * Set in initRecyclerView and nulled in onDestroyView, so it exists only while a view does.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Cleared before the superclass tears down the view; the next onViewCreated builds a fresh
        // adapter.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply and close only dismiss, because every selection was already written into
        // viewModel.selectedFilters as it was made.
        binding.btnApply.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnClean.setOnClickListener {
            viewModel.clearFilters()
        }

        binding.filtersRv.setOnTouchListener(SheetTouchListener())

        // The layout manager is attached before initRecyclerView sets the adapter.
        binding.filtersRv.layoutManager = LinearLayoutManager(requireContext())

        initRecyclerView(binding.filtersRv)

        // repeatOnLifecycle starts the four collectors each time the view reaches STARTED and
        // cancels them when it falls below, so the UI is not touched while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.filterItems.collect { items ->
                        items?.let {
                            // A null emission is ignored and the previous items stay shown.
                            adapter!!.setItems(it)
                        }
                    }
                }

                launch {
                    viewModel.loading.collect {
                        binding.progressBar.isVisible = it
                    }
                }


                launch {
                    // Both navigation flows are handled the same way: non-null content from
                    // getContentIfNotHandled becomes the navigation result, then this sheet is
                    // popped off the back stack.
                    viewModel.navigation.collect { navigation ->
                        navigation.getContentIfNotHandled()?.let { setNavigationResult(it); this@FilterBottomSheet.findNavController().popBackStack() }
                    }
                }
                launch {
                    viewModel.secondNavigation.collect { navigation ->
                        navigation.getContentIfNotHandled()?.let { setNavigationResult(it); this@FilterBottomSheet.findNavController().popBackStack() }
                    }
                }
            }
        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        // Each registered delegate handles one kind of filter row, and all of them share the
        // callbacks below, so every row type ends up in the same view-model state.
        val items = adapter {
            register(
                adapterDelegate = CheckboxFilterDelegateAdapter(
                    onFilterOpened = ::onFilterOpened,
                    onFilterClicked = ::onFilterClicked,
                )
            )

            register(
                adapterDelegate = ColorFilterDelegateAdapter(
                    onBindInvoked = ::onColorException,
                    onFilterOpened = ::onFilterOpened,
                    onFilterClicked = ::onFilterClicked,
                )
            )

            register(
                adapterDelegate = MultiSelectFilterDelegateAdapter(
                    onFilterOpened = ::onFilterOpened,
                    onFilterValuesChanged = ::onFilterClicked,
                )
            )

            register(
                adapterDelegate = ListFilterDelegateAdapter(
                    onFilterOpened = ::onFilterOpened,
                    onFilterValuesChanged = ::onFilterClicked,
                )
            )

            register(
                adapterDelegate = ShowMoreFilterDelegateAdapter(
                    onFilterOpened = ::onFilterOpened,
                    onShowMoreClicked = ::onShowMoreClicked,
                    onFilterClicked = ::onFilterClicked,
                )
            )

            // This delegate gets the view lifecycle's coroutine scope, so any work it launches
            // ends with the view.
            register(
                adapterDelegate = com.raldarel.android.categoriespage.presentation.dynamicfilters.adapters.RangeCategoryFilterDelegateAdapter(
                    onTitleClick = ::onFilterOpened,
                    onValuesChanged = ::onFilterClicked,
                    lifecycleScope = viewLifecycleOwner.lifecycle.coroutineScope,
                )
            )
            register(
                adapterDelegate = OtherFilterDelegateAdapter(
                    onFilterOpened = ::onFilterOpened,
                    onFilterValuesChanged = ::onFilterClicked,
                )
            )
        }

        // also both stores the adapter in the field and installs it on the RecyclerView.
        this.adapter = DelegateAdapter(items).also(recyclerView::setAdapter)
    }

    private fun onFilterOpened(
        key: String,
        isOpen: Boolean,
    ) {
        // Only the open flag changes here; showMore is passed as null.
        viewModel.updateFilter(
            key = key,
            isOpen = isOpen,
            showMore = null,
        )
    }

    private fun onShowMoreClicked(
        key: String,
        showMore: Boolean,
    ) {
        // The mirror of onFilterOpened: isOpen is passed as null and only showMore is set.
        viewModel.updateFilter(
            key = key,
            isOpen = null,
            showMore = showMore,
        )
    }

    private fun onColorException(exception: IllegalArgumentException) {
        // The color delegate reports binding failures through this callback, and they are only
        // logged.
        viewModel.exceptionLogger.log(exception)
    }

    /**
     * Toggles one value. The first entry with an equal value is removed, whatever its key, and the
     * new parameter is appended only when it is selected. For example, with [(color, red)] and red
     * toggled off, the result is []. Toggling it on again re-adds it at the end of the list.
     */
    private fun onFilterClicked(
        key: String,
        value: String,
        isSelected: Boolean,
    ) {
        viewModel.selectedFilters.update { currentCategories ->
            val mutableCurrentCategories = currentCategories.toMutableList()
            currentCategories.firstOrNull { it.value == value }?.let { selectedValue ->
                mutableCurrentCategories.remove(selectedValue)
            }
            val newCategories = mutableCurrentCategories.toList()
            if (isSelected) {
                newCategories + FilterParameter(
                    key = key,
                    value = value,
                    isMutable = true,
                )
            } else {
                newCategories
            }
        }
    }

    /**
     * Used by single-choice rows. For each given value, the first selected entry with that value
     * is removed. Then only the first value flagged isSelected is added back.
     */
    private fun onFilterClicked(
        key: String,
        values: List<FilterValueState>,
    ) {
        viewModel.selectedFilters.update { selected ->
            val currentSelected = selected.toMutableList()
            values.forEach {
                currentSelected.firstOrNull { selectedFilter ->
                    selectedFilter.value == it.value
                }?.let(currentSelected::remove)
            }

            val newSelected = currentSelected.toList()
            // With values a(off), b(on), c(on) and selected [(k, a)], a is removed and only (k, b)
            // is added; c is dropped.
            val newSelectedItem = values.firstOrNull { it.isSelected }
            val newCheckboxSelectedItem = newSelectedItem?.let {
                FilterParameter(
                    key = key,
                    value = it.value,
                    isMutable = true,
                )
            }

            if (newCheckboxSelectedItem != null) {
                newSelected.plus(newCheckboxSelectedItem)
            } else {
                newSelected
            }
        }
    }

    // Replaces every selected filter that shares a key with the given values.
    private fun onFilterClicked(values: List<FilterValue>) {
        // Each given value removes at most one existing entry with its key, so two values with the
        // same key remove two entries.
        viewModel.selectedFilters.update { selected ->
            val currentSelected = selected.toMutableList()
            values.forEach {
                currentSelected.firstOrNull { selectedFilter ->
                    selectedFilter.key == it.key
                }?.let(currentSelected::remove)
            }

            // For example, [(price, 0-100), (brand, x)] updated with [(price, 50-200)] becomes
            // [(brand, x), (price, 50-200)]. The new values always go at the end.
            currentSelected.toList() + values.map {
                FilterParameter(
                    key = it.key,
                    value = it.value,
                    isMutable = true,
                )
            }
        }
    }
}
