/*
 * Rows of the profile's store list. StoreAddressDelegateAdapter binds a StoreOption into
 * item_profile_store and reports its id on tap. ComparisonHeaderGroupDelegateAdapter shows a
 * CityHeader's name as a header row and takes its item class from the caller.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import storelist.CityHeader
import storelist.CityStores.StoreOption

/** A store's row on the profile's store list: its name and address, marked when it is the user's store; a tap opens it. */
class StoreAddressDelegateAdapter(
    private val onStoreAddressClick: (Long) -> Unit,
) : adapters.DelegateAdapter<StoreOption, RecyclerView.ViewHolder>(StoreOption::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_store, parent, false),
    ) {}

    override fun onBindViewHolder(item: StoreOption, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.storeNameTv).text = item.name
        view.findViewById<TextView>(R.id.storeAddressTv).text = item.address
        // Set on every bind so a reused row loses its earlier mark.
        view.findViewById<RadioButton>(R.id.storeSelectedRb).isChecked = item.selected
        // Only the store id is passed on.
        view.setOnClickListener { onStoreAddressClick(item.id) }
    }
}

/** A city's header on the profile's store list. */
class ComparisonHeaderGroupDelegateAdapter(
    itemClass: Class<CityHeader>,
) : adapters.DelegateAdapter<CityHeader, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_store_city, parent, false),
    ) {}

    /**
     * The root of item_profile_store_city must be a TextView for this cast.
     */
    override fun onBindViewHolder(item: CityHeader, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item.name
    }
}
