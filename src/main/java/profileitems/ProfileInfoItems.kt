package profileitems

import com.raldarel.android.core.domain.models.address.AddressType

/** A row of the shipping address sheet: one of the user's addresses, [isSelected] when it is the one in use. */
sealed class ProfileInfoItem {
    abstract val id: Long
    abstract val fullAddress: String
    abstract val label: String
    abstract val isSelected: Boolean
    abstract val type: AddressType
}

/** A guest's address, shown where the sheet asks for no courier address. */
data class GuestAddressItem(
    override val id: Long,
    override val fullAddress: String,
    override val label: String,
    override val isSelected: Boolean,
    override val type: AddressType,
) : ProfileInfoItem()

/** A member's address, or any courier address. */
data class AddressItem(
    override val id: Long,
    override val fullAddress: String,
    override val label: String,
    override val isSelected: Boolean,
    override val type: AddressType,
    val isCourier: Boolean,
) : ProfileInfoItem()
