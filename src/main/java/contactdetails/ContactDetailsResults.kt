package contactdetails

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType

/**
 * Hands the contact details form's saved result (ContactDetailsFragment sets it on the activity's
 * fragment manager under "requestKeyContactDetailsResult") to [listener] while this fragment is
 * started; [type] names the form the caller opens.
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.setContactDetailsResultListener(type: ContactDetailsViewType, listener: (String, Bundle) -> Unit) =
    requireActivity().supportFragmentManager.setFragmentResultListener("requestKeyContactDetailsResult", this, listener)
