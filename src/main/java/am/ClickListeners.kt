package am

import android.view.View
import androidx.fragment.app.DialogFragment

/** A sheet's close button: the sheet closes. [case] tells the merged listeners' uses apart. */
class CloseClickListener(private val case: Int, private val sheet: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = sheet.dismiss()
}
