package callbacks

import androidx.fragment.app.Fragment

/** A screen's callback, keyed by [id], for its [FragmentDelegate][holders.FragmentDelegate]. */
class FragmentCallback(val id: Int, val fragment: Fragment)
