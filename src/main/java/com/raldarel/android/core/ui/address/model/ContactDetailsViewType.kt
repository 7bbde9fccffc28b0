/*
 * Lists the contact-details variants, which ContactDetailsParams parcels by name.
 */
package com.raldarel.android.core.ui.address.model

enum class ContactDetailsViewType {
	COMPANY,
	COURIER,
	PICKUP,
	PERSONAL,
}
