/*
 * Shows a three-column grid of categories and category headers through a delegate adapter, and
 * turns clicks, search-bar actions and view-model events into navigation. The adapter lives only
 * between view creation and view destruction. While the view is at least STARTED, four view-model
 * flows drive the list, the title, the progress bar and navigation. Search-bar actions record the
 * search type with the analytics tracker before they navigate through the shared view model.
 * Navigation events are used once, and each destination also carries the source from the
 * navigation arguments.
 */
package com.raldarel.android.categoriespage.presentation.interimcategories

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import categoriesbase.InterimCategoriesFragmentArgs
import com.raldarel.android.categoriespage.databinding.FragmentInterimCategoriesBinding
import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants.Search.SearchTypeValue
import delegates.CategoryHeaderDelegate
import delegates.CategoryItemDelegate
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import analytics.SearchAnalyticsEvent as SearchTypeEvent
import searchview.SearchViewClickListener
import com.raldarel.android.core.utils.Event

class InterimCategoriesFragment :
    BaseBindingFragment<InterimCategoriesViewModel, FragmentInterimCategoriesBinding>(
        InterimCategoriesViewModel::class.java,
        FragmentInterimCategoriesBinding::inflate
    ) {

    /**
     * Records which search type the user chose (voice, text or barcode) before the matching
     * navigation.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private val navArgs: InterimCategoriesFragmentArgs by navArgs()
    /**
     * Built in initViews and cleared in onDestroyView, so it is non-null only while a view exists.
     */
    private var adapter: DelegateAdapter? = null

    /**
     * Query changes and submits are ignored here because text search opens a separate search
     * destination; back navigation goes through the shared view model.
     */
    private val searchViewListener = object : SearchViewClickListener {

        override fun onBackClick() {
            sharedViewModel().navigateBack()
        }

        override fun onQueryChanged(query: String?) {}

        override fun onVoiceSearchClick() {
            analyticsManager.track(SearchTypeEvent(SearchTypeValue.VOICE))
            // The recognised query comes back later through onVoiceSearchResult.
            startVoiceSearch()
        }

        override fun onQuerySubmitted(query: String) {}

        override fun onSearchClick() {
            analyticsManager.track(SearchTypeEvent(SearchTypeValue.TEXT))
            sharedViewModel().navigate(AccountSettingsEvent.Search(null))
        }

        override fun onBarcodeClick() {
            analyticsManager.track(SearchTypeEvent(SearchTypeValue.BARCODE))
            sharedViewModel().navigate(AccountSettingsEvent.BarcodeScanner)
        }
    }

    override fun onDestroyView() {
        // Drops the adapter with the view, so a recreated view gets a new adapter from initViews.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding().apply {
            val factories = setupAdapterFactories()
            adapter = DelegateAdapter(factories)
            adapter.let { rvCategory.adapter = it }
            // Three columns per row.
            rvCategory.layoutManager = GridLayoutManager(rvCategory.context, 3)
            // This back button pops the nav controller directly, whereas the search bar's back
            // action goes through the shared view model.
            ibFragCatInsideBack.setOnClickListener { (findNavController()).popBackStack() }

            searchView.searchViewClickListener = searchViewListener
        }
    }

    // Delegates keyed by adapter view type
    private fun setupAdapterFactories() = SparseArray<Any>().apply {
        // View type 0 is a category item and view type 1 is a header; both forward their clicks to
        // the view model.
        put(0, CategoryItemDelegate { viewModel().onCategoryClicked(it) })
        put(1, CategoryHeaderDelegate { viewModel().onHeaderClicked(it) })
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collectors are cancelled when the view drops below STARTED and restarted when it
            // returns. Each flow has its own launch because collect suspends and would block the
            // ones after it.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel().interimCategoryItems.collect(::processInterimCategoryItems) }
                launch { viewModel().screenTitle.collect(::setScreenTitle) }
                launch { viewModel().isLoading.collect(::processLoadingState) }
                launch { viewModel().navigationEvent.collect(::processNavigation) }
            }
        }
    }

    private fun processInterimCategoryItems(items: List<Any>?) {
        // A null list leaves the adapter's current items in place.
        if (items != null) {
            adapter!!.setItems(items)
        }
    }

    private fun setScreenTitle(title: String?) {
        binding().tvTitleScreen.text = title
    }

    private fun processLoadingState(isLoading: Boolean) {
        binding().progressBar.isVisible = isLoading
    }

    /**
     * When getContentIfNotHandled gives null, the call returns without navigating. Otherwise,
     * DismissEvent leads to category products and ErrorEvent leads to product details, and both
     * pass navArgs.args.source.
     */
    private fun processNavigation(event: Event<ReviewProductsViewModel>) {
        (event.getContentIfNotHandled() ?: return).let { navigation ->
            when (navigation) {
                is ReviewProductsViewModel.DismissEvent -> sharedViewModel().navigate(
                    AccountSettingsEvent.CategoryProducts(
                        navigation.productId,
                        navigation.categoryId,
                        productSource = navArgs.args.source
                    )
                )

                is ReviewProductsViewModel.ErrorEvent -> sharedViewModel().navigate(
                    AccountSettingsEvent.ProductDetails(
                        navigation.productId,
                        categoryId = navigation.categoryId,
                        promoDisclaimer = navigation.promoDisclaimer,
                        productSource = navArgs.args.source
                    )
                )
            }
        }
    }

    /**
     * Opens search with the spoken query, which may be null, just as text search opens it with
     * null.
     */
    override fun onVoiceSearchResult(query: String?) {
        sharedViewModel().navigate(AccountSettingsEvent.Search(query))
    }
}
