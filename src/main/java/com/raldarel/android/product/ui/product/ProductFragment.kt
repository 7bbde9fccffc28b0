/*
 * Connects the product page's views to ProductViewModel. Taps and the view's lifecycle events go
 * into the view model's flows, and each uiState is drawn into the list, the breadcrumb chips and
 * the progress bar. One-time events arrive three ways: as the state's consumable (handle and
 * handleRequest), as its destination stream (navigateTo), and as the navigations flow. Each ends
 * in a navigation, an intent or a small change to a view. The quantity limits drive the shared
 * bottom bar, whose add-to-cart taps come back into the view model; onDestroyView drops the rows
 * and resets that bar.
 */
package com.raldarel.android.product.ui.product

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.core.views.wishlist.WishlistProductNavData
import com.raldarel.android.product.databinding.FragmentProductBinding
import com.raldarel.android.product.ui.product.info.model.navigation.ProductInfoItemNavigation
import com.raldarel.android.product.ui.product.info.model.navigation.ProductInfoItemValueNavigation
import com.raldarel.android.product.ui.product.info.model.navigation.ProductInfoViewContainerNavigation
import com.raldarel.android.product.ui.product.info.model.navigation.ProductInfoViewDataNavigation
import com.raldarel.android.product.ui.product.info.model.navigation.ProductNameItemNavigation
import com.raldarel.android.product.ui.product.model.subtitle.ProductMenuItemType
import com.raldarel.android.product.ui.product.views.ProductDiscountView
import com.raldarel.android.product.ui.shared.ImageViewBottomSheetData
import com.raldarel.android.senukai.R
import extensions.observe
import share.ShareRequest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import navigation.AccountSettingsEvent
import navstate.BottomNavViewState
import directions.OpenProductAction
import directions.InterimCategoryDirections
import breadcrumbs.CategoryBreadcrumb
import breadcrumbs.HomeBreadcrumb
import breadcrumbs.ProductBreadcrumb
import screen.SimpleWebViewNavArgs

/**
 * The product page: shows the view model's rows, breadcrumbs and loading, hands the view model
 * the taps, and carries out its one-time events; the main screen's bottom bar adds to the cart.
 */
class ProductFragment : BaseFragment<ProductViewModel, FragmentProductBinding>(
    ProductViewModel::class.java,
    FragmentProductBinding::inflate,
) {

    /**
     * Built in onViewCreated and cleared in onDestroyView, so both last only as long as the view;
     * later users reach them through ?. and skip the work when they are null.
     */
    private var rows: ProductRows? = null
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        rows = null
        // Only the page's own add-to-cart bar goes: a tab opened from here (the cart) has set its bar already.
        if (sharedViewModel.bottomNavViewState.value is BottomNavViewState.QuantityLimits) {
            sharedViewModel.bottomNavViewState.value = BottomNavViewState.NavigationOnly
        }
        // super.onDestroyView runs last, after the references are dropped and the bar is reset.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The rows must exist before the adapter, which is built from them; both are set before
        // super.onViewCreated runs, and rows!! cannot fail right after the assignment.
        rows = ProductRows(viewModel)
        adapter = rows!!.adapter()
        super.onViewCreated(view, savedInstanceState)
        // Forwards each lifecycle event of the view, not of the fragment, so the view model
        // follows the view's own start and stop.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> viewModel.lifecycleEvents.tryEmit(event) })
        with(binding) {
            productRv.adapter = adapter
            productBackBtn.setOnClickListener { viewModel.backClicks.tryEmit(Unit) }
            productSearchField.setOnClickListener { viewModel.searchClicks.tryEmit(Unit) }
            productVoiceBtn.setOnClickListener { viewModel.searchByVoiceClicks.tryEmit(Unit) }
            productBarcodeBtn.setOnClickListener { viewModel.scanBarcodeClicks.tryEmit(Unit) }
            productCompareBtn.setOnClickListener { viewModel.compareClicks.tryEmit(Unit) }
            productShareBtn.setOnClickListener {
                // Before the product loads, productState is null and the tap does nothing;
                // otherwise the share request is built from the product's name and url.
                viewModel.productState.value?.let { viewModel.shareClicks.tryEmit(ShareRequest(it.name, it.url)) }
            }
            productMenuBtn.setOnClickListener { showMenu(it) }
        }
    }

    override fun observeViewModel() {
        // Every state is drawn in full: the list, the breadcrumbs, the progress bar and any
        // consumable it carries.
        observe(viewModel.uiState, ::render)
        // Each state passes through SpecialConsumableEventCollector, and distinctUntilChanged
        // drops a value equal to the one just seen. The same destination repeated back to back
        // therefore reaches navigateTo only once.
        observe(viewModel.uiState.transform { SpecialConsumableEventCollector(this).emit(it) }.distinctUntilChanged()) { event ->
            event.getContentIfNotHandled()?.let(::navigateTo)
        }
        // The compare button's checked state mirrors isCompared for every group emitted.
        observe(viewModel.uiState.transform { SpecialComparisonGroupCollector(this).emit(it) }) { group ->
            binding.productCompareBtn.isChecked = group.isCompared
        }
        // Null limits leave only the navigation bar. Otherwise the bar gets the current amount,
        // whether max is at least min, and the amount or zero. Example: min 2 and max 1 give false
        // for that flag, and a null amount gives BigDecimal.ZERO.
        observe(viewModel.quantityLimits.flow) { limits ->
            sharedViewModel.bottomNavViewState.value = if (limits == null) BottomNavViewState.NavigationOnly
            else BottomNavViewState.QuantityLimits(BottomNavViewState.Limits(limits.current, limits.max >= limits.min, limits.amount ?: java.math.BigDecimal.ZERO))
        }
        // The shared bottom bar's add-to-cart tap becomes a Unit on the view model's
        // addProductToCartClicks.
        observe(sharedViewModel.addToCartClicks) { viewModel.addProductToCartClicks.tryEmit(Unit) }
        // Only LoginRequired and WishlistProductNavData are acted on; because the when is a
        // statement, any other value passes without effect.
        observe(viewModel.navigations) { request ->
            when (request) {
                ApiService.LoginRequired -> navigate(AccountSettingsEvent.Login)
                is WishlistProductNavData -> findNavController().navigate(R.id.actionProductToWishlists, bundleOf("product" to request))
            }
        }
    }

    private fun render(state: AuthConsentViewModel) {
        val view = state.viewState
        // The spinner shows while any one of the three loading flags is true.
        binding.productProgress.isVisible = view.isSubmitLoading || view.isSubmitRefreshingWrapper || view.isUserRoleLoading
        // After the view is destroyed the adapter is null and the list update is skipped.
        adapter?.submitList(view.viewData)
        // The breadcrumbs come from pageHeight, not from a field of that name.
        renderBreadcrumbs(view.pageHeight)
        // The consumable is handled only after the list and breadcrumbs are updated.
        state.consumable?.getContentIfNotHandled()?.let(::handle)
    }

    private fun renderBreadcrumbs(breadcrumbs: List<Any>) {
        val group = binding.productBreadcrumbs
        // The chips are rebuilt on every render, so the old ones are removed first to avoid
        // duplicates.
        group.removeAllViews()
        breadcrumbs.forEach { crumb ->
            group.addView(Chip(requireContext()).apply {
                when (crumb) {
                    HomeBreadcrumb -> {
                        setText(R.string.product_home)
                        setOnClickListener { viewModel.mainBreadcrumbClicks.tryEmit(Unit) }
                    }
                    is CategoryBreadcrumb -> {
                        text = crumb.name
                        setOnClickListener {
                            // A crumb marked current opens the interim category, and any other
                            // category crumb opens that category's products. Product crumbs get no
                            // listener.
                            if (crumb.isCurrent) viewModel.interimCategoryBreadcrumbClicks.tryEmit(crumb.id)
                            else viewModel.categoryBreadcrumbClicks.tryEmit(crumb.id)
                        }
                    }
                    is ProductBreadcrumb -> text = crumb.name
                }
            })
        }
    }

    private fun showMenu(anchor: View) {
        PopupMenu(requireContext(), anchor).apply {
            // The item ids are the enum ordinals, which the click listener turns back into
            // ProductMenuItemType by index. The orders 0 and 1 place the product info above the
            // manufacturer description.
            menu.add(0, ProductMenuItemType.PRODUCT_INFO.ordinal, 0, R.string.product_info)
            menu.add(0, ProductMenuItemType.MANUFACTURE_DESCRIPTION.ordinal, 1, R.string.product_manufacturer_description)
            setOnMenuItemClickListener { item ->
                viewModel.menuItemClicks.tryEmit(ProductMenuItemType.values()[item.itemId])
                // Returning true marks the click as consumed.
                true
            }
        }.show()
    }

    /** The one-time events the state carries. */
    private fun handle(event: Any) {
        when (event) {
            is ProductEvent.Failure -> showError(event.error.message, null)
            is ApiService -> handleRequest(event)
            is ProductAction.CopyDiscount -> {
                // The code serves as both the clip's label and its text.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(event.code, event.code))
                // The balloon shows only if the discount row has created its view; otherwise only
                // the copy happens.
                rows?.discountView?.showBalloon(ProductDiscountView.DiscountType.DISCOUNT_CODE, event.code)
            }
            is ProductAction.ComparisonItemDelegateAdapter -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            is ProductAction.ComparisonCategoryDelegateAdapter -> findNavController().navigate(R.id.actionProductToEnergyLabel,
                bottomsheet.WebViewArgs(com.raldarel.android.core.ui.shared.WebViewBottomSheetData(
                    viewModel.productState.value?.name.orEmpty(), event.url, energyLabelData = event.data)).toBundle())
            is ProductAction.SearchInputDelegateAdapter -> findNavController().navigate(
                InterimCategoryDirections(InterimCategoryNavData(event.slug, null, ProductSource.PRODUCT)))
            is GoogleMessage -> findNavController().navigate(R.id.actionProductToGallery, bundleOf("data" to event.data))
            is ProductViewModel.ProductInfoRequested -> viewModel.productState.value?.let { variant ->
                val groups = variant.attributeGroups.orEmpty().map { group ->
                    ProductInfoViewDataNavigation(group.title, ArrayList(group.attributes.map { attribute ->
                        ProductInfoItemNavigation(ProductNameItemNavigation(attribute.name, null),
                            ArrayList(attribute.values.map { ProductInfoItemValueNavigation(it.value, it.id) }))
                    }))
                }
                // Runs only when productState has a value. Null attributeGroups give no groups,
                // and each attribute carries its values' value and id. The category id is the last
                // entry of categoriesItems, or 0 when that list is empty.
                findNavController().navigate(R.id.actionProductToInfo,
                    bundleOf("data" to ProductInfoViewContainerNavigation(variant.categoriesItems.lastOrNull()?.id ?: 0L, groups)))
            }
        }
    }

    private fun handleRequest(request: ApiService) {
        when (request) {
            // Position 0 is the list's first row.
            ApiService.ScrollUp -> binding.productRv.scrollToPosition(0)
            // Home and the main breadcrumb both open page 0 with the same flag.
            ApiService.Home -> navigate(AccountSettingsEvent.OpenPage(0, true))
            // Voice and barcode both open the search screen with no query.
            ApiService.SearchByVoice, ApiService.ScanBarcode -> navigate(AccountSettingsEvent.OpenSearch(null))
            // Asks for fine location with request code 0.
            ApiService.LocationPermissionRequired -> requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
            ApiService.LoginRequired -> navigate(AccountSettingsEvent.Login)
            is ApiService.Breadcrumb -> navigate(AccountSettingsEvent.Products(id = request.categoryId, sources = ProductSource.PRODUCT))
            is ApiService.ShowHtml -> findNavController().navigate(R.id.actionProductToInfoDialog, bundleOf("info" to
                productinfo.ProductInfoDialogData(viewModel.productState.value?.name.orEmpty(),
                    HtmlCompat.fromHtml(request.html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString())))
            is ApiService.ReviewRating -> findNavController().navigate(R.id.actionProductToReviews, bundleOf("ratingSummary" to request.data))
            is ApiService.Share -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                // The request's title serves as both the subject and the chooser's title, and its
                // text is the body.
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, request.request.title)
                putExtra(Intent.EXTRA_TEXT, request.request.text)
            }, request.request.title))
            is ApiService.UpsellLoaded -> findNavController().navigate(R.id.actionProductToUpsell, bundleOf("data" to request.data))
            is ApiService.ProductNavigation -> findNavController().navigate(OpenProductAction(request.data))
            is ApiService.StoresOpened -> findNavController().navigate(R.id.actionProductToAllStores, bundleOf("storesData" to request.stores))
        }
    }

    private fun navigateTo(destination: ProductDestination) {
        when (destination) {
            // Back pops this screen off the navigation stack.
            ProductNavigation.Back -> findNavController().popBackStack()
            ProductNavigation.MainBreadcrumb -> navigate(AccountSettingsEvent.OpenPage(0, true))
            is ProductNavigation.Leasing -> findNavController().navigate(R.id.actionProductToLeasing, bundleOf("contentId" to destination.id))
            is ProductNavigation.OpenTyreLabel -> findNavController().navigate(R.id.actionProductToImageView,
                bundleOf("data" to ImageViewBottomSheetData(destination.data.imageUrl, destination.data.productName)))
            is ProductNavigation.OpenDeliveryTerms -> openPage(getString(R.string.product_delivery_terms), DELIVERY_TERMS)
            is ProductDestination.SearchQuery -> navigate(AccountSettingsEvent.OpenSearch(destination.query))
            is ProductDestination.TermsAndConditions -> findNavController().navigate(R.id.actionProductToTerms, bundleOf("data" to destination.data))
            is ProductDestination.TyreInformationUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination.url)))
        }
    }

    /**
     * The path is appended to baseUrl as is, with no separator added. The web view arguments get
     * the title, the joined url and true.
     */
    private fun openPage(title: String, path: String) = findNavController().navigate(R.id.actionGlobalToContent,
        SimpleWebViewNavArgs(SimpleWebViewArguments(title, com.raldarel.android.core.utils.BuildConfigUtils(requireActivity().application).baseUrl + path, true)).toBundle())

    private companion object {
        // A relative path, which openPage joins to the app's base URL.
        const val DELIVERY_TERMS = "pages/delivery"
    }
}
