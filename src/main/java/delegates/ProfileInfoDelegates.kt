/*
 * Address rows of the shipping address sheet share one abstract delegate. It inflates
 * item_profile_info and binds the selection mark, the label and the full address. Two subclasses
 * fix the item class, one for GuestAddressItem and one for AddressItem. Both callbacks take the
 * common ProfileInfoItem type, so one handler serves both kinds of row.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import profileitems.AddressItem
import profileitems.GuestAddressItem
import profileitems.ProfileInfoItem

/** An address row of the shipping address sheet: a tap picks it, its edit button opens it in the contact form. */
abstract class ProfileInfoRowDelegate<T : ProfileInfoItem>(
    itemClass: Class<T>,
    private val onClick: (ProfileInfoItem) -> Unit,
    private val onEditClick: (ProfileInfoItem) -> Unit,
) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_info, parent, false),
    ) {}

    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder.itemView
        // Set on each bind so a reused row drops the check of the address it showed before.
        row.findViewById<RadioButton>(R.id.itemProfileInfoRb).isChecked = item.isSelected
        row.findViewById<TextView>(R.id.itemProfileInfoTvLabel).text = item.label
        row.findViewById<TextView>(R.id.itemProfileInfoTvAddress).text = item.fullAddress
        // The edit button has its own listener, so a tap on it calls onEditClick and is not passed
        // on to the row's onClick.
        row.findViewById<android.view.View>(R.id.itemProfileInfoBtnEdit).setOnClickListener { onEditClick(item) }
        row.setOnClickListener { onClick(item) }
    }
}

/**
 * Binds GuestAddressItem rows; all of the behaviour comes from ProfileInfoRowDelegate.
 */
class ProfileInfoItemDelegate(onClick: (ProfileInfoItem) -> Unit, onEditClick: (ProfileInfoItem) -> Unit) :
    ProfileInfoRowDelegate<GuestAddressItem>(GuestAddressItem::class.java, onClick, onEditClick)

/**
 * Does the same for AddressItem rows.
 */
class ProfileInfoAddressDelegate(onClick: (ProfileInfoItem) -> Unit, onEditClick: (ProfileInfoItem) -> Unit) :
    ProfileInfoRowDelegate<AddressItem>(AddressItem::class.java, onClick, onEditClick)
