package clickhandlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** A screen's button that closes it: its destination is popped. [kind] names the button; all close. */
class BindingClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().popBackStack()
    }
}
