/*
 * Shows product features in a bottom sheet as a scrollable list with a row of tabs, one tab per
 * feature group. In onCreate, work launched on the view model's dispatcher flattens the view
 * model's info groups into section titles and name/value rows. It maps those rows to list items
 * headed by a features title and writes them, with the tabs, into the view model's infoRows and
 * tabs holders. onViewCreated builds the two delegate adapters and then calls observeData, which
 * feeds those holders into the adapters and reacts to close, navigation and scroll-to-tab events.
 */
package com.raldarel.android.product.ui.product.info

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.util.set
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.base.viewmodel.launch
import com.raldarel.android.core.base.viewmodel.update
import com.raldarel.android.product.databinding.BottomsheetProductInfoBinding
import com.raldarel.android.senukai.R
import decoration.TabSpacingDecoration
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import infodelegates.ProductInfoGroupDelegate
import infodelegates.ProductInfoSectionDelegate
import infodelegates.ProductInfoTabDelegate
import infodelegates.ProductInfoTitleDelegate
import infoitems.ProductInfoGroupItem
import infoitems.ProductInfoSectionItem
import infoitems.ProductInfoTabItem
import infoitems.ProductInfoTitleItem
import inforows.ProductInfoGroupContent
import inforows.ProductInfoRow
import inforows.ProductInfoSectionTitle
import infovalues.ProductNameOnly
import infovalues.ProductNameWithInfo
import infovalues.ProductValue
import infovalues.ProductValueName
import infovalues.ProductValueWithId
import extensions.observe
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import productinfo.ConsumeTouchListener
import productinfo.ProductInfoBottomSheetArgs
import productinfo.ProductInfoViewModel

class ProductInfoBottomSheet : BaseBottomSheet<ProductInfoViewModel, BottomsheetProductInfoBinding>(
        ProductInfoViewModel::class.java,
        BottomsheetProductInfoBinding::inflate
) {
    private val navArgs: ProductInfoBottomSheetArgs by navArgs()
    private var adapter: DelegateAdapter? = null
    private var tabAdapter: DelegateAdapter? = null

    override val isDismissible: Boolean = true

    override val isDraggable: Boolean = true

    /**
     * The binding is wrapped in a lazy so that isInitialized() can tell the scroll handler whether
     * the binding has been read yet; it is first read when the close button is wired up in
     * onViewCreated.
     */
    private val deferredBinding = lazy { binding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val productFeaturesLabel = getString(R.string.product_features_label)
        // With no info groups, the rows and tabs are never updated here.
        if (viewModel.infoItems.isNotEmpty()) {
            viewModel.launch(viewModel.dispatcher) {
                val rows = mutableListOf<ProductInfoRow>().apply {
                    // A lone group gets no section title. For groups [A, B] the rows are title A,
                    // A's rows, title B, B's rows, while for [A] they are only A's rows.
                    val isAloneGroup = viewModel.infoItems.size == 1
                    viewModel.infoItems.forEach { group ->
                        val content = mutableListOf<ProductInfoRow>().apply {
                            if (!isAloneGroup) add(ProductInfoRow(ProductInfoSectionTitle(group.title)))

                            group.groups.forEach { item ->
                                val values = mutableListOf<ProductValue>().apply {
                                    item.values.forEach { value ->
                                        val productValue = value.attributeId?.let {
                                            ProductValueWithId(value.name, it)
                                        } ?: ProductValueName(value.name)
                                        add(productValue)
                                    }
                                }
                                val name = item.name
                                // The info variant is used only when info is non-null.
                                val productName = when {
                                    name.info == null -> ProductNameOnly(name.name)
                                    else -> ProductNameWithInfo(name.name, name.info)
                                }
                                add(ProductInfoRow(ProductInfoGroupContent(productName, values)))
                            }
                        }
                        addAll(content)
                    }
                }
                // The features title is always item 0, so each built row sits one position after
                // its index in rows.
                val content = buildList {
                    add(ProductInfoTitleItem(productFeaturesLabel))
                    // Section titles become section items and group contents become group items;
                    // any other content type stops the build with an exception.
                    addAll(rows.map { row ->
                        when (val content = row.content) {
                            is ProductInfoSectionTitle -> ProductInfoSectionItem(content.text)
                            is ProductInfoGroupContent -> ProductInfoGroupItem(content.name, content.values)
                            else -> throw UnsupportedOperationException("Wrong product info row content, receive $content")
                        }
                    })
                }
                viewModel.infoRows.update(content)

                // There is one tab per group, in the same order, each carrying its index, and only
                // the first is marked selected. For example, three groups give indices 0, 1 and 2,
                // with index 0 selected.
                val tabs = viewModel.infoItems.mapIndexed { index, item ->
                    ProductInfoTabItem(item.title, index, index == 0)
                }
                viewModel.tabs.update(tabs)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so that observers firing after the view is gone skip submitList through the safe
        // calls in observeData.
        adapter = null
        tabAdapter = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deferredBinding.value.closeBtn.setOnClickListener { dismiss() }

        // Keys 0 to 2 register the delegates for title, section and group items. The group
        // delegate reports info requests and tab selection back to the view model.
        val delegates = SparseArray<Any>()
        delegates[0] =
                ProductInfoTitleDelegate(ProductInfoTitleItem::class.java)
        delegates[1] =
                ProductInfoSectionDelegate(ProductInfoSectionItem::class.java)
        delegates[2] = ProductInfoGroupDelegate(
                viewModel::showInfo,
                viewModel::onTabSelected
        )
        adapter = DelegateAdapter(delegates)

        with(binding.productInfoRv) {
            adapter = this@ProductInfoBottomSheet.adapter
            setOnTouchListener(ConsumeTouchListener())
        }

        // tabs
        val tabsDelegates = SparseArray<Any>()
        tabsDelegates[0] = ProductInfoTabDelegate(
                viewModel::onTabClick
        )
        tabAdapter = DelegateAdapter(tabsDelegates)
        with(binding.productInfoTabRv) {
            adapter = tabAdapter
            itemAnimator = null
            // The dimension is converted to pixels and truncated by toInt, so 16.5 becomes 16.
            val offset = resources.getDimension(R.dimen.tab_item_first_or_last_horizontal_offset).toInt()
            addItemDecoration(TabSpacingDecoration(offset))
        }

        // Observation starts only after both adapters exist, so list updates reach adapters that
        // are already set.
        observeData()
    }

    override fun observeData() {
        observe(viewModel.infoRows) {
            adapter?.submitList(it)
        }
        observe(viewModel.tabs) {
            tabAdapter?.submitList(it)
        }
        observe(viewModel.closeEvent) {
            dismiss()
        }
        observe(viewModel.navigationEvent) {
            findNavController().navigate(it)
        }

        observe(viewModel.scrollToTab) {
            val indexToScroll = when {
                // The list scrolls to the tab's index only when the binding has been read and the
                // list can still scroll down; otherwise it jumps to position 0. For example, a
                // list already at its bottom goes to 0 rather than to it.index.
                deferredBinding.isInitialized() && binding.productInfoRv.canScrollVertically(1) -> it.index
                else -> 0
            }
            binding.productInfoRv.scrollToPosition(indexToScroll)
        }
    }
}
