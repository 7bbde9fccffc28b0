package addresspicker

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import contactdetails.setContactDetailsResultListener

/** Listens for the contact details screen's saved address of [type]. */
object AddressPicker {
    fun pick(fragment: Fragment, type: ContactDetailsViewType, callback: (String, Bundle) -> Unit, case: Int) =
        fragment.setContactDetailsResultListener(type, callback)
}
