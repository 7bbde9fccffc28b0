/*
 * Carries the view type and optional address data for the contact-details screen through a Parcel,
 * writing fields in a fixed order that the nested creator reads back in the same order.
 */
package com.raldarel.android.core.ui.address.model

import android.os.Parcel
import android.os.Parcelable

data class ContactDetailsParams(
	val viewType: ContactDetailsViewType,
	val addressId: Long? = null,
	val isPrimaryAddress: Boolean? = null,
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The enum is stored by its name, so a renamed constant makes valueOf throw when an
		// earlier parcel is read.
		dest.writeString(viewType.name)
		// Each nullable field is preceded by a flag int, 0 for null and 1 for present; addressId
		// 42 writes 1 then 42, while null writes only 0.
		if (addressId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeLong(addressId)
		}

		if (isPrimaryAddress == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean travels as an int, and any nonzero value reads back as true.
			dest.writeInt(if (isPrimaryAddress) 1 else 0)
		}
	}

	class ContactDetailsParamsCreator : Parcelable.Creator<ContactDetailsParams> {
		override fun createFromParcel(`in`: Parcel): ContactDetailsParams {
			val viewType = ContactDetailsViewType.valueOf(`in`.readString()!!)
			val addressId = if (`in`.readInt() == 0) null else `in`.readLong()
			val isPrimaryAddress = if (`in`.readInt() == 0) null else `in`.readInt() != 0
			return ContactDetailsParams(viewType, addressId, isPrimaryAddress)
		}

		override fun newArray(size: Int): Array<ContactDetailsParams?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContactDetailsParams> = ContactDetailsParamsCreator()
	}
}
