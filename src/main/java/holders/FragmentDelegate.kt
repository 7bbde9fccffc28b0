package holders

import androidx.fragment.app.Fragment
import callbacks.FragmentCallback

/** A screen's helper, keyed by [id], holding the screen and its [callback]; the store search keeps one. */
class FragmentDelegate(val id: Int, val fragment: Fragment, val callback: FragmentCallback)
