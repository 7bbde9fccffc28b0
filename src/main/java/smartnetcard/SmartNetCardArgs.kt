package smartnetcard

import android.os.Bundle
import androidx.navigation.NavArgs
import com.raldarel.android.profile.presentation.smartnet.SmartNetCardNavEvent
import events.ConsumableEvent

/** The card screen's arguments: [closable] when it is opened on its own, with a close button. */
data class SmartNetCardArgs(val closable: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SmartNetCardArgs(bundle.getBoolean("closable", false))
    }
}

/** The card screen: its rows (none until loaded), the progress and where to go once. */
data class SmartNetCardFragmentState(
    val items: List<Any>? = null,
    val showProgress: Boolean = false,
    val navigationEvent: ConsumableEvent<SmartNetCardNavEvent>? = null,
)
