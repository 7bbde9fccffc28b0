package visibility

import com.raldarel.android.core.ui.model.add.cart.nav.model.HideVisibilityState
import com.raldarel.android.core.ui.model.add.cart.nav.model.ShowVisibilityState

/** Whether a screen wants the main screen's bottom bar shown or hidden, and how. */
sealed class ToolbarVisibilityState {
    data class Show(val state: ShowVisibilityState) : ToolbarVisibilityState()
    data class Hide(val state: HideVisibilityState) : ToolbarVisibilityState()
}
