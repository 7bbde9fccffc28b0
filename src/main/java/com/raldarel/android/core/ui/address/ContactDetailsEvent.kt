package com.raldarel.android.core.ui.address

import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import model.Address

/** What the contact details screen does once: tell of a failure, fill the form, or close with the result. */
sealed class ContactDetailsEvent {
    /** A failure, with a retry dialog. */
    data class NoMessage(val message: String?) : ContactDetailsEvent()

    /** The saved address, to fill the form with. */
    data class ServerErrorMessage(val address: Address) : ContactDetailsEvent()

    /** The address was saved or deleted: the screen closes and hands [params] back. */
    data class ComparisonAttributeGroupViewHolder(
        val showMessage: Boolean,
        val isChanged: Boolean,
        val params: ContactDetailsParams,
    ) : ContactDetailsEvent()
}
