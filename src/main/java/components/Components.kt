package components

import androidx.annotation.StringRes

/** A screen's button row with its [text]; [filled] for the main action. */
data class ButtonItem(@StringRes val text: Int, val filled: Boolean = false)

/** A gap between a screen's sections. */
class SpacerItem
