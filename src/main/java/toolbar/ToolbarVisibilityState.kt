package toolbar

import com.raldarel.android.core.ui.model.add.cart.nav.model.ShowVisibilityState
import navstate.BottomNavViewState

/** What a screen asks of the main screen's bottom bar: its own state of the bar, or the bare tabs. */
sealed class ToolbarVisibilityState {
    data class Custom(val state: BottomNavViewState) : ToolbarVisibilityState()
    data class Default(val state: ShowVisibilityState) : ToolbarVisibilityState()
}
