package productinfo

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.senukai.R
import infoitems.ProductInfoGroupItem
import infoitems.ProductInfoSectionItem
import infoitems.ProductInfoTabItem
import infovalues.ProductNameWithInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The product info sheet: the product's attribute groups as rows (built by the sheet) and one tab
 * a group. A tab's tap scrolls to its group; a shown row selects its group's tab; an attribute's
 * explanation opens in the info dialog.
 */
class ProductInfoViewModel @Inject constructor(handle: SavedStateHandle) : BaseViewModel() {

    val infoItems = ProductInfoBottomSheetArgs.fromSavedStateHandle(handle).data.infoItems

    val infoRows = MutableStateFlow<List<Any>>(emptyList())

    val tabs = MutableStateFlow<List<ProductInfoTabItem>>(emptyList())

    val closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val navigationEvent = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

    /** The row to scroll to: the [index] of the tapped tab's group title in the rows. */
    val scrollToTab = MutableSharedFlow<ScrollTarget>(extraBufferCapacity = 1)

    fun showInfo(name: ProductNameWithInfo) {
        navigationEvent.tryEmit(InfoDirections(ProductInfoDialogData(name.name, name.info)))
    }

    fun onTabClick(tab: ProductInfoTabItem) {
        select(tab.index)
        val titles = infoRows.value.withIndex().filter { it.value is ProductInfoSectionItem }
        scrollToTab.tryEmit(ScrollTarget(titles.getOrNull(tab.index)?.index ?: 0))
    }

    fun onTabSelected(item: ProductInfoGroupItem) {
        val rows = infoRows.value
        val group = rows.subList(0, rows.indexOf(item).coerceAtLeast(0)).count { it is ProductInfoSectionItem } - 1
        if (group >= 0) select(group)
    }

    private fun select(index: Int) {
        tabs.value = tabs.value.map { it.copy(selected = it.index == index) }
    }

    data class ScrollTarget(val index: Int)

    private class InfoDirections(info: ProductInfoDialogData) :
        NavDirections by ActionOnlyNavDirections(R.id.actionInfoToDialog) {
        override val arguments = bundleOf("info" to info)
    }
}
