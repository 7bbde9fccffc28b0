/*
 * Binds each Address into a plain holder on item_profile_shipping_address, finding its views on
 * every bind. Taps leave only through callbacks. The row sends the id and whether the address is
 * the default. The radio sends the id, or nothing for a pick-up address. The delegate never
 * changes the default itself.
 */
package shippingaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.senukai.R
import model.Address

/**
 * A row of the profile's shipping addresses: the name, address and phone; a tap edits it, its radio
 * makes it the default (a pick-up address can't be, the screen says so).
 */
class AddressItemDelegate(
    private val onEditAddressClick: (Long, Boolean) -> Unit,
    private val onSelectDefaultAddressClick: (Long) -> Unit,
    private val onSelectPickUpAddressClick: () -> Unit,
) : adapters.DelegateAdapter<Address, RecyclerView.ViewHolder>(Address::class.java) {

    /**
     * An anonymous holder is enough because it caches no views.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_shipping_address, parent, false),
    ) {}

    override fun onBindViewHolder(item: Address, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.addressNameTv).text = "${item.firstName} ${item.lastName}"
        // A missing street, post code or city prints as an empty string inside the formatted line.
        view.findViewById<TextView>(R.id.addressTv).text =
            view.context.getString(R.string.shipping_address_line, item.street.orEmpty(), item.postCode.orEmpty(), item.city.orEmpty())
        view.findViewById<TextView>(R.id.addressPhoneTv).text = item.phoneNumber
        view.findViewById<RadioButton>(R.id.addressDefaultRb).apply {
            isChecked = item.isDefault
            setOnClickListener {
                // A click checks the radio by itself. Setting it back to item.isDefault keeps the
                // stored state on screen until the list is rebound with the new default.
                isChecked = item.isDefault
                if (item.type == AddressType.PICKUP) onSelectPickUpAddressClick() else onSelectDefaultAddressClick(item.id)
            }
        }
        view.setOnClickListener { onEditAddressClick(item.id, item.isDefault) }
    }
}
