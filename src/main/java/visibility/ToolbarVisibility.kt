package visibility

import androidx.lifecycle.MutableLiveData
import navstate.BottomNavViewState

/**
 * A screen's wish about the main screen's bottom bar, handed on to the bar's state: hidden, or
 * the bare tabs.
 */
class ToolbarVisibility(private val bottomNavViewState: MutableLiveData<BottomNavViewState>) {

    fun setVisibility(state: ToolbarVisibilityState) {
        bottomNavViewState.value = when (state) {
            is ToolbarVisibilityState.Hide -> BottomNavViewState.Hidden
            is ToolbarVisibilityState.Show -> BottomNavViewState.NavigationOnly
        }
    }
}
