/*
 * Runs the search screen: a search bar above a list fed by one delegate adapter that shows history
 * headers and items, pre-suggestions, suggestions and products. Input from the search bar and from
 * list rows goes to the view model, which saves queries, updates the query text, toggles wishlist
 * state or receives navigation events. While the view is at least STARTED, two coroutines copy the
 * progress flag and the list items from the view model into the views. The adapter exists only
 * between onViewCreated and onDestroyView, and both collectors and click paths depend on that
 * window.
 */
package com.raldarel.android.search.presentation.views.search

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants
import com.raldarel.android.core.data.analytics.search.SearchAnalyticsConstants
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.search.databinding.FragmentSearchBinding
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analytics.AddToWishlistEvent
import analytics.SearchAnalyticsEvent as SearchTypeEvent
import navigation.AccountSettingsEvent
import com.raldarel.android.core.base.fragment.BaseFragment
import searchscreen.HideKeyboardOnTouchListener
import searchscreen.SearchFragmentArgs
import searchhistory.SearchHeaderDelegate
import searchhistory.SearchItemDelegate
import searchsuggestions.PreSuggestionDelegate
import searchsuggestions.ProductDelegate
import searchsuggestions.SuggestionDelegate
import searchview.SearchViewClickListener
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import javax.inject.Inject

internal class SearchFragment : BaseFragment<SearchViewModel, FragmentSearchBinding>(
    viewModelClass = SearchViewModel::class.java,
    bindingInflater = FragmentSearchBinding::inflate
) {

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    private val navArgs: SearchFragmentArgs by navArgs()
    /**
     * Nullable so onDestroyView can drop it with the view; the non-null assertions below assume
     * access happens only while the view exists.
     */
    private var searchAdapter: DelegateAdapter? = null
    /**
     * Barcode and voice clicks record the search type in analytics before acting, so each scan or
     * voice attempt is counted even if it is abandoned.
     */
    private val searchViewListener = object : SearchViewClickListener {

        override fun onBarcodeClick() {
            analyticsManager.track(
                SearchTypeEvent(
                    searchType = SearchAnalyticsConstants.Search.SearchTypeValue.BARCODE
                )
            )
            baseViewModel.onEvent(AccountSettingsEvent.BarcodeScanner)
        }

        override fun onVoiceClick() {
            analyticsManager.track(
                SearchTypeEvent(
                    searchType = SearchAnalyticsConstants.Search.SearchTypeValue.VOICE
                )
            )
            startVoiceSearch()
        }

        override fun onQuerySubmitted(query: String) {
            performSearch(searchQuery = query)
        }

        override fun onSearchClosed() {
            // No op.
        }

        override fun onClearClick() {
            baseViewModel.clear()
        }

        override fun onQueryChanged(query: String?) {
            // Every text edit, including null, is written straight into the view model's query
            // state.
            viewModel.query.value = query
        }
    }

    override fun onDestroyView() {
        searchAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each delegate is registered under its own key, 0 to 4, and the lambdas passed to them
        // route row actions back to the view model.
        val adapters = SparseArray<Any>().apply {
            put(0, SearchHeaderDelegate { viewModel.clearSearchList() })
            put(
                1, SearchItemDelegate(
                    {
                        viewModel.deleteSearchItem(it)
                    },
                    {
                        // A history tap only fills the search bar; unlike suggestions and
                        // products, it neither saves the query nor navigates.
                        binding.searchView.setText(it)
                    }
                )
            )
            put(2, PreSuggestionDelegate(::performSearch))
            // Saves the suggestion text, then searches with exactly one filter parameter, the one
            // the row supplies.
            put(3, SuggestionDelegate { text, filterParameter ->
                viewModel.saveSearchQuery(text)
                baseViewModel.onEvent(
                    AccountSettingsEvent.Search(
                        filterParameters = listOf(filterParameter),
                        searchQuery = text,
                        productSource = ProductSource.SEARCH
                    )
                )
            })
            // The first lambda saves the typed text and opens that product's details. The second
            // records a wishlist analytics event, then toggles the product with the current
            // favorite flag.
            put(
                4, ProductDelegate(
                    { productId, text ->
                        viewModel.saveSearchQuery(text)
                        baseViewModel.onEvent(
                            AccountSettingsEvent.ProductDetails(
                                productSource = ProductSource.SEARCH,
                                productId = productId,
                            )
                        )
                    },
                    { productId, isFavorite ->
                        viewModel.analyticsTracker.track(
                            AddToWishlistEvent(context = SharedAnalyticsConstants.AddToWishlist.ContextValue.SEARCH)
                        )
                        viewModel.wishlistManager.toggle(isFavorite, productId)
                    }
                )
            )
        }
        searchAdapter = DelegateAdapter(adapters)
        binding.rvSearch.adapter = searchAdapter!!
        binding.rvSearch.setOnTouchListener(HideKeyboardOnTouchListener())
        binding.searchView.setSearchViewClickListener(searchViewListener)
        // Prefills the bar from the navigation arguments; a null query leaves it as it is.
        navArgs.searchParams.searchQuery?.let { query -> binding.searchView.setText(query) }
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // binding and adapter are not touched after the view is torn down.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.progressVisible.collect { isVisible ->
                        binding.progressBar.isVisible = isVisible
                    }
                }
                launch {
                    viewModel.searchItems.collect {
                        // Relies on searchAdapter set in onViewCreated, which runs before the view
                        // lifecycle reaches STARTED.
                        searchAdapter!!.submitList(it)
                    }
                }
            }
        }
    }

    /**
     * Set search [query] text
     */
    override fun setQueryText(query: String?) {
        binding.searchView.setText(query)
    }

    /**
     * Used for submitted queries and pre-suggestion taps: the query is saved to history first,
     * then the search event is sent without filter parameters.
     */
    private fun performSearch(searchQuery: String) {
        viewModel.saveSearchQuery(searchQuery)
        baseViewModel.onEvent(
            AccountSettingsEvent.Search(
                searchQuery = searchQuery,
                productSource = ProductSource.SEARCH
            )
        )
    }
}
