/*
 * Shows the front page as a swipe-refreshable list of delegate-rendered blocks under a search bar.
 * List clicks, search bar buttons, pull to refresh, reload retries and the view's lifecycle events
 * are passed to FrontPageViewModel as events or calls rather than handled in place. While the view
 * is at least STARTED, the fragment collects the view model's screen state, applies its flags and
 * items to the views, and consumes the one effect it may carry. Most effects become
 * AccountSettingsEvent values sent to sharedViewModel; category effects navigate through this
 * fragment's own NavController, and a few act on the view directly.
 */
package com.raldarel.android.frontpage.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentArguments
import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.frontpage.databinding.FragmentFrontPageBinding
import com.raldarel.android.frontpage.ui.model.navigation.ProductsOpenData
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import com.raldarel.android.core.base.fragment.BaseFragment
import directions.InterimCategoryDirections
import directions.ListBlockConfig
import directions.ProductsDirections
import com.google.android.material.color.MaterialColors
import delegates.AuthDelegate
import delegates.BrandDelegate
import delegates.GoodsDelegate
import delegates.ListBlockDelegate
import delegates.PublicationDelegate
import delegates.ScrollToTopDelegate
import delegates.SliderDelegate
import delegates.SmartNetBannerDelegate
import delegates.SmartNetDelegate
import searchview.SearchViewClickListener
import events.ConsumableEvent
import utils.NavigationHelper

/**
 * The view model and binding types go to BaseFragment, which supplies viewModel, sharedViewModel
 * and binding, and receives the inflate function used to build the binding.
 */
class FrontPageFragment : BaseFragment<FrontPageViewModel, FragmentFrontPageBinding>(
    FrontPageViewModel::class.java, FragmentFrontPageBinding::inflate
) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment, which can outlive its
     * view, keeps no adapter built for a destroyed view.
     */
    private var adapter: DelegateAdapter? = null

    /**
     * Query submit and query change do nothing here; each of the five button callbacks emits Unit
     * into its own viewModel event and ignores the result of tryEmit.
     */
    private val searchViewListener = object : SearchViewClickListener {
        override fun onQuerySubmit(query: String) {}
        override fun onQueryChange(newText: String) {}
        override fun onClearClick() { viewModel.clearSearchEvent.tryEmit(Unit) }
        override fun onVoiceClick() { viewModel.voiceSearchClickEvent.tryEmit(Unit) }
        override fun onCameraClick() { viewModel.cameraClickEvent.tryEmit(Unit) }
        override fun onBarcodeClick() { viewModel.barcodeClickEvent.tryEmit(Unit) }
        override fun onSearchClick() { viewModel.searchClickEvent.tryEmit(Unit) }
    }

    /**
     * Checks the type with peekContent before calling getContentIfNotHandled, so only RELOAD
     * events go through that call and other retry types are left untouched by this fragment.
     */
    override fun onRetry(retryEvent: ConsumableEvent<RetryRequestType>) {
        if (retryEvent.peekContent() == RetryRequestType.RELOAD) {
            retryEvent.getContentIfNotHandled()?.let { viewModel.reloadEvent.tryEmit(Unit) }
        }
    }

    /**
     * The adapter reference is dropped before the base class tears down the view.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the colorAccent attribute cannot be resolved, MaterialColors falls back to the
        // default of 0 given here.
        binding.frontPageSwrfl.setColorSchemeColors(
            MaterialColors.getColor(requireContext(), R.attr.colorAccent, 0)
        )

        val manager = LinearLayoutManager(requireContext())
        binding.frontPageRv.layoutManager = manager
        // Tells the RecyclerView that item changes do not change its own size, so it can skip
        // re-measuring itself when the adapter content changes.
        binding.frontPageRv.setHasFixedSize(true)

        // Each delegate renders one kind of block and turns its callbacks into viewModel event
        // emissions; nothing in these callbacks navigates, which happens only in the effect
        // handling further down.
        adapter = DelegateAdapter.Builder().apply {
            add(SmartNetDelegate { viewModel.smartNetClickEvent.tryEmit(Unit) })
            // Both SmartNet delegates feed the same smartNetClickEvent, so a click on either one
            // reaches the view model in the same way.
            add(SmartNetBannerDelegate { viewModel.smartNetClickEvent.tryEmit(Unit) })
            add(AuthDelegate { viewModel.authClickEvent.tryEmit(Unit) })
            // The brand callback's two values are packed into one Pair because the event carries a
            // single value.
            add(BrandDelegate { items, code -> viewModel.brandClickEvent.tryEmit(items to code) })
            add(SliderDelegate { viewModel.sliderClickEvent.tryEmit(it) })
            add(GoodsDelegate(showAll = { viewModel.goodsShowAllClickEvent.tryEmit(Unit) },
                click = { viewModel.goodsClickEvent.tryEmit(it) }))
            add(PublicationDelegate({ viewModel.publicationShowAllClickEvent.tryEmit(Unit) }) { i, u ->
                viewModel.publicationClickEvent.tryEmit(i to u)
            })
            // The item and like callbacks are forwarded as they come; the like callback's two
            // values are packed into a Pair, and ListBlockConfig gets 0 as it stands.
            add(ListBlockDelegate(
                showAll = { viewModel.listBlockShowAllEvent.tryEmit(it) },
                click = { viewModel.listBlockItemClickEvent.tryEmit(it) },
                like = { a, b -> viewModel.favoriteClickEvent.tryEmit(a to b) },
                config = ListBlockConfig(0)
            ))
            add(ScrollToTopDelegate({ viewModel.scrollToTopEvent.tryEmit(Unit) }))
        }.build()

        binding.frontPageRv.adapter = adapter
        // Only starts the refresh; the spinner is switched off again when a later state arrives
        // with refreshing set to false.
        binding.frontPageSwrfl.setOnRefreshListener { viewModel.refresh() }
        binding.searchView.setSearchViewClickListener(searchViewListener)
        // The observer sits on the view lifecycle, so it forwards each event of the view's
        // lifecycle and stops with the view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> viewModel.lifecycleEvents.tryEmit(event) })

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it
            // again on the next start, so no state is applied while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each state replaces the whole screen: spinner flag, progress bar and list
                    // items. The progress bar is shown both while loading and when the page is
                    // empty.
                    viewModel.screenState.state.collect { state ->
                        binding.frontPageSwrfl.isRefreshing = state.refreshing
                        binding.frontPagePb.visibility =
                            if (state.showProgress || state.showEmpty) View.VISIBLE else View.GONE

                        // The non-null assertion holds because collection stops at onStop, before
                        // onDestroyView clears the adapter.
                        adapter!!.setItems(state.items)

                        // The effect travels inside the state, so the same state can be delivered
                        // again, for example after the collector restarts; getContentIfNotHandled
                        // keeps one effect from acting twice.
                        state.effect?.getContentIfNotHandled()?.let { effect ->
                            when (effect) {
                                is FrontPageEffect.Navigate -> effect.event?.let {
                                    sharedViewModel.sendEvent(
                                        it
                                    )
                                }
                                // These requests are sent to sharedViewModel as
                                // AccountSettingsEvent values rather than navigating from this
                                // fragment.
                                FrontPageEffect.CartRequested -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.OpenCart
                                )
                                // The OpenPage arguments 3 and false are passed on as they stand.
                                FrontPageEffect.CatalogRequested -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.OpenPage(
                                        3, false
                                    )
                                )
                                FrontPageEffect.LoginRequested -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.Login
                                )
                                FrontPageEffect.NotificationsRequested -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.OpenNotifications
                                )
                                FrontPageEffect.ProfileRequested -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.OpenSettings
                                )
                                // This refresh goes to sharedViewModel, not to this fragment's
                                // viewModel as pull to refresh does.
                                FrontPageEffect.RefreshRequested -> sharedViewModel.refresh()
                                // Hands off to the base class retry.
                                FrontPageEffect.Retry -> retry()
                                // The app bar is expanded with animation and the list jumps to its
                                // first item, so both the header and the top of the list are
                                // visible.
                                FrontPageEffect.ScrollTop -> {
                                    binding.appbar.setExpanded(true, true)
                                    binding.frontPageRv.scrollToPosition(0)
                                }
                                FrontPageEffect.SearchRequested -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.OpenSearch(null)
                                )
                                // The recognised text comes back through onVoiceSearchResult,
                                // which opens search with it.
                                FrontPageEffect.VoiceSearchRequested -> startVoiceSearch()
                                is FrontPageEffect.BrandOpen -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.OpenBrand(
                                        effect.brand, effect.code
                                    )
                                )
                                is FrontPageEffect.UrlOpen -> openUrl(effect.url, null)
                                is FrontPageEffect.ProductsOpen -> when (val data = effect.data) {
                                    is ProductsOpenData.BySlug -> sharedViewModel.sendEvent(
                                        AccountSettingsEvent.Products(
                                            brand = data.brand, slug = data.slug,
                                            sources = ProductSource.HOME
                                        )
                                    )
                                    is ProductsOpenData.ById -> sharedViewModel.sendEvent(
                                        AccountSettingsEvent.Products(
                                            id = data.id, sources = ProductSource.HOME
                                        )
                                    )
                                    is ProductsOpenData.ByCode -> sharedViewModel.sendEvent(
                                        AccountSettingsEvent.Products(
                                            code = data.code, sources = ProductSource.HOME
                                        )
                                    )
                                    is ProductsOpenData.ByName -> sharedViewModel.sendEvent(
                                        AccountSettingsEvent.Products(
                                            name = data.name, brand = data.brand,
                                            sources = ProductSource.HOME
                                        )
                                    )
                                }
                                is FrontPageEffect.CategoryOpen -> NavigationHelper.navigate(findNavController(),
                                    ProductsDirections(
                                        ProductsFragmentArguments(
                                            categoryId = effect.categoryId, source = ProductSource.HOME
                                        )
                                    ), null)
                                is FrontPageEffect.CategoryFilters -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.Products(
                                        categories = effect.filters, brand = effect.search,
                                        sources = ProductSource.HOME
                                    )
                                )
                                is FrontPageEffect.ProductOpen -> sharedViewModel.sendEvent(
                                    AccountSettingsEvent.ProductDetail(
                                        effect.id, 0L, sources = ProductSource.HOME
                                    )
                                )
                                is FrontPageEffect.InterimCategory -> NavigationHelper.navigate(findNavController(),
                                    InterimCategoryDirections(
                                        InterimCategoryNavData(
                                            effect.categoryId, null, ProductSource.HOME
                                        )
                                    ), null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The query may be null, and it is passed on to the search screen as it is.
     */
    override fun onSearch(query: String?) = sharedViewModel.sendEvent(AccountSettingsEvent.OpenSearch(query))

    /** The recognised words are searched for on the search screen. */
    override fun onVoiceSearchResult(query: String?) = onSearch(query)
}
