package pickupdelegate

import com.raldarel.android.checkout.cart.ui.adapters.CartRowDelegate
import com.raldarel.android.core.domain.models.store.PickUpStoreInfo
import com.raldarel.android.senukai.R

/** A store to pick up the goods at: its name and address; a tap picks it. */
class PickUpStoreItemDelegate(private val onItemClick: (PickUpStoreInfo) -> Unit) :
    CartRowDelegate<PickUpStoreInfo>(PickUpStoreInfo::class.java) {
    override fun Row.bind(item: PickUpStoreInfo) {
        show(item.storeName, item.address, R.string.pick_up_store_choose) { onItemClick(item) }
        itemView.setOnClickListener { onItemClick(item) }
    }
}
