package viewactions

import android.view.View

/** A card's tap handed to [action] (the delivery summary's change method card). */
class CloseClickListener(private val case: Int, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) = action()
}
