/*
 * Shows a product listing screen with a horizontal category row, a product list that switches
 * between a one-column list and a two-column grid, sort and filter buttons, a promo disclaimer, a
 * product count and a loading bar. onViewCreated builds the adapters and wires every user action
 * to a ViewModel method. State from viewModel.stateHolder.state is collected while the view is
 * STARTED and passed to render, which redraws the whole screen from each state and dispatches any
 * pending navigation event. Filter results come back through a fragment result listener registered
 * in onCreate, so it outlives view recreation.
 */
package com.raldarel.android.categoriespage.presentation.products

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.categoriespage.databinding.FragmentProductsBinding
import com.raldarel.android.core.domain.models.promo.DescriptionItem
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.model.promo.PromotionType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import kotlinx.coroutines.launch
import adapters.AdapterDelegate
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.base.fragment.BaseFragment
import common.OpenCategoryFiltersDirections
import common.OpenNavigateDirections
import delegates.CategoryAdapterDelegate
import delegates.ProductAdapterDelegate
import delegates.ProductGridAdapterDelegate
import navigation.AccountSettingsEvent
import paging.PagingScrollListener
import placeholders.LoadingListAdapterDelegate
import placeholders.RecyclerErrorAdapterDelegate
import events.ConsumableEvent
import utils.NavigationHelper
import utils.ScrollTouchListener
import utils.StringUtils

class ProductsFragment :
    BaseFragment<ProductsViewModel, FragmentProductsBinding>(
        ProductsViewModel::class.java,
        FragmentProductsBinding::inflate,
    ) {

    /**
     * Both adapters are created in onViewCreated and cleared in onDestroyView; render dereferences
     * them with !!, which relies on state being collected only while the view exists.
     */
    private var categoriesAdapter: DelegateAdapter? = null
    private var productsAdapter: DelegateAdapter? = null
    /**
     * Adapter position saved when the layout manager is swapped, restored after the next product
     * list is submitted, then reset to NO_POSITION so it is applied once.
     */
    private var scrollPosition = RecyclerView.NO_POSITION

    /**
     * Kept as a single instance so render can detach and reattach it around a programmatic
     * isChecked change.
     */
    private val filterCheckedListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.onChangeViewType(isChecked)
        }

    override fun onRetry(
        retryEvent: ConsumableEvent<RetryRequestType>
    ) {
        // Only RELOAD retries are acted on here; other retry types return before
        // getContentIfNotHandled is called.
        if (retryEvent.content != RetryRequestType.RELOAD) return
        retryEvent.getContentIfNotHandled()?.let { viewModel.onReload() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // results posted under this key reach onFiltersChange once the fragment is at least
        // STARTED.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "requestKeyFiltersResult",
            this,
            FiltersResultListener(viewModel::onFiltersChange),
        )
    }

    override fun onDestroyView() {
        // Released with the view; a new pair is built in the next onViewCreated.
        categoriesAdapter = null
        productsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tlbProducts.setToolbar(
            SenukaiToolbar.ToolbarConfig().apply {
                navController = this@ProductsFragment.navController
            }
        )

        categoriesAdapter = DelegateAdapter(
            SparseArray<AdapterDelegate>().apply {
                put(0, CategoryAdapterDelegate(viewModel::onCategoryClick))
            }
        )

        binding.rvProductsCategories.apply {
            adapter = categoriesAdapter
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
        }

        binding.rvProducts.apply {
            // The same listener handles both touch and scroll events
            val scrollTouchListener = ScrollTouchListener()
            // One listener instance is registered for both item touches and scrolls.
            addOnItemTouchListener(scrollTouchListener)
            addOnScrollListener(scrollTouchListener)

            // Keys 0 and 1 are the list and grid product rows, both forwarding clicks to the same
            // ViewModel handlers; 2 and 3 are the loading and error placeholders, the error row
            // retrying through onReload.
            productsAdapter = DelegateAdapter(
                SparseArray<AdapterDelegate>().apply {
                    put(
                        0,
                        ProductAdapterDelegate(
                            viewModel::onProductClick,
                            viewModel::onFavoriteClick,
                            viewModel::onCompareClick,
                        )
                    )
                    put(
                        1,
                        ProductGridAdapterDelegate(
                            viewModel::onProductClick,
                            viewModel::onFavoriteClick,
                            viewModel::onCompareClick,
                        )
                    )
                    put(2, LoadingListAdapterDelegate())
                    put(3, RecyclerErrorAdapterDelegate(viewModel::onReload))
                }
            )

            // No layout manager is set here; render assigns one from the state's view type.
            adapter = productsAdapter
        }

        binding.run {
            btnProductsSort.setOnClickListener {
                viewModel.onSortClick()
            }
            btnProductsFilter.setOnClickListener {
                viewModel.onFilterClick()
            }
            cbProductsViewType.setOnCheckedChangeListener(filterCheckedListener)
            clProductsPromoDisclaimer.btnPromoDisclaimerMore.setOnClickListener {
                viewModel.onPromoDisclaimerInfoClicked()
            }
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so render does not run after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateHolder.state.collect(::render)
                }
            }
        }
    }

    /**
     * Applies a full state to every view; called for each emission, so each step must be safe to
     * repeat with unchanged values.
     */
    private fun render(value: ProductsFragmentState) {
        val viewType = value.viewType

        binding.rvProducts.run {
            val currentLM = layoutManager
            val targetLM = when (viewType) {
                ProductsFragmentState.ViewType.GRID -> GridLayoutManager(requireContext(), 2)
                ProductsFragmentState.ViewType.LINEAR -> LinearLayoutManager(requireContext())
                null -> null
            }

            // render builds a new manager on every call, so managers are compared by class and
            // swapped only when the view type actually changes. Example: going from LINEAR to GRID
            // with item 6 first visible stores 6, installs a 2-span grid, fades the list in after
            // 400 ms and scrolls to item 6 once the list is submitted.
            if (currentLM?.javaClass != targetLM?.javaClass) {
                // GridLayoutManager extends LinearLayoutManager, so this cast covers both; when no
                // item is laid out the completely visible position is tried next, and a null
                // manager yields NO_POSITION.
                scrollPosition = (binding.rvProducts.layoutManager as LinearLayoutManager?)?.run {
                    findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                        ?: findFirstCompletelyVisibleItemPosition()
                } ?: RecyclerView.NO_POSITION

                layoutManager = targetLM
                // The fade runs only when an existing manager is replaced, not on the first
                // render.
                currentLM?.let {
                    alpha = 0F
                    animate().setStartDelay(400L).alpha(1F)
                }

                // The paging listener is bound to the old manager, so every scroll listener is
                // removed (including the one added in onViewCreated) before a new one is attached
                // to the new manager.
                clearOnScrollListeners()
                targetLM?.run {
                    addOnScrollListener(
                        PagingScrollListener(this, viewModel::onItemScroll) {
                            binding.pbProducts.isVisible
                        }
                    )
                }

                binding.cbProductsViewType.run {
                    // Detached during the programmatic change so setting isChecked does not call
                    // onChangeViewType back.
                    setOnCheckedChangeListener(null)
                    isChecked = viewType == ProductsFragmentState.ViewType.GRID
                    setOnCheckedChangeListener(filterCheckedListener)
                }
            }
        }

        val mainCategories = value.categories
        binding.rvProductsCategories.apply {
            categoriesAdapter!!.submitList(mainCategories)
            // The row is hidden when categories are null or empty.
            isGone = mainCategories.isNullOrEmpty()
        }

        val promoDisclaimer = value.promoDisclaimer
        binding.clProductsPromoDisclaimer.run {
            val description = StringUtils.hasText(promoDisclaimer?.description)
            root.isVisible = promoDisclaimer != null
            // The icon keeps its space but is hidden unless the promotion is CONDITIONAL_DISCOUNT,
            // including when there is no disclaimer.
            ivPromoDisclaimerIcon.isInvisible = promoDisclaimer?.promotionType != PromotionType.CONDITIONAL_DISCOUNT
            // The title is parsed as compact HTML; a null title clears the text.
            tvPromoDisclaimerTitle.text = promoDisclaimer?.title?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            // The more button is shown only when the description has text.
            btnPromoDisclaimerMore.isGone = !description
        }

        // Scrolling happens in the commit callback so the restored position exists in the new
        // list; the reset makes it apply once.
        productsAdapter!!.submitList(value.products) {
            val pos = scrollPosition
            if (pos != RecyclerView.NO_POSITION) {
                binding.rvProducts.scrollToPosition(pos)
                scrollPosition = RecyclerView.NO_POSITION
            }
        }

        binding.tlbProducts.setTitle(value.title?.resolve(requireContext()))

        binding.tvProductsCount.text = value.totalCount?.let {
            // The count selects the plural form and fills the format argument, so 1 gives the
            // singular text with "1"; a null count clears the text.
            resources.getQuantityString(R.plurals.products_items, it, it)
        }

        // Any of the three loading flags disables the view type toggle and shows the progress bar,
        // which also pauses paging through the lambda above.
        val isLoading = value.isCategoriesLoading || value.isProductsLoading || value.isProductCountLoading
        binding.run {
            cbProductsViewType.isEnabled = !isLoading
            pbProducts.isVisible = isLoading
            value.showSortAndFilterButtons.let {
                listOf(btnProductsSort, btnProductsFilter).forEach { btn ->
                    btn.isVisible = it
                }
            }
            val filterIcon = if (value.isAnyFiltersSelected) R.drawable.ic_filter_selected else R.drawable.ic_filter
            btnProductsFilter.icon = ContextCompat.getDrawable(requireContext(), filterIcon)
        }

        // The event is read through getContentIfNotHandled; a null result falls through to the
        // no-op branch.
        when (val navigateEvent = value.navigateEvent?.getContentIfNotHandled()) {
            is ProductsNavigation.OpenProductDetailsScreen -> {
                navigate(AccountSettingsEvent.ProductDetails(
                    productId = navigateEvent.productId,
                    productSource = ProductSource.PRODUCTS_LIST
                ))
            }
            is ProductsNavigation.OpenPromoTermsScreen -> {
                navigate(AccountSettingsEvent.Description(bundleOf(
                    "description" to DescriptionItem(
                        StringResId(R.string.promotion_terms),
                        navigateEvent.startDate,
                        navigateEvent.endDate,
                    )
                )))
            }
            is ProductsNavigation.OpenPromoScreen -> {
                navigate(AccountSettingsEvent.Promotion(
                    navigateEvent.promoId,
                    navigateEvent.productId,
                    ProductSource.PRODUCTS_LIST,
                ))
            }
            is ProductsNavigation.OpenNavigateScreen -> {
                NavigationHelper.navigate(
                    findNavController(),
                    OpenNavigateDirections(navigateEvent.value),
                    null,
                )
            }
            is ProductsNavigation.OpenCategoryFiltersScreen -> {
                NavigationHelper.navigate(
                    findNavController(),
                    OpenCategoryFiltersDirections(navigateEvent.value),
                    null,
                )
            }
            is ProductsNavigation.ShowErrorSnackBar -> {
                // Errors are shown with the RELOAD retry type, which comes back through onRetry to
                // onReload.
                showError(
                    navigateEvent.message,
                    RetryRequestType.RELOAD,
                )
            }
            null -> Unit
        }
    }
}
