package viewutils

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id, as a generated view binding does; null when it is missing. */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
