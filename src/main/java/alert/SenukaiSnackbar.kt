/*
 * Builds and shows a styled alert bar in one call: make creates a Material snackbar from Params,
 * hides the snackbar's first child view and adds a SenukaiSnackBarView, then binds each given
 * action to a button that runs the callback and then dismisses the bar. The returned wrapper only
 * lets the caller dismiss it or ask whether it is shown.
 */
package alert

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.core.views.alerts.SenukaiSnackBarView
import com.raldarel.android.senukai.R

/**
 * The app's alert bar: a Material snackbar whose content is a SenukaiSnackBarView drawn in the
 * alert type's colours, with up to three buttons (main, positive, negative) or a close button.
 */
class SenukaiSnackbar private constructor(private val snackbar: Snackbar) {

    fun dismiss() = snackbar.dismiss()

    val isShown: Boolean get() = snackbar.isShown

    class Action(val text: String, val callback: (() -> Unit)?)

    class Params {
        var text: CharSequence? = null
        var duration: Int = Snackbar.LENGTH_LONG
        var alertType: SenukaiAlertType = SenukaiAlertType.INFORMATION
        var anchorViewId: Int? = null
        var bottomPadding: Boolean = false
        var hasIcon: Boolean = false
        var isClosable: Boolean = false
        var mainAction: Action? = null
        var positiveAction: Action? = null
        var negativeAction: Action? = null
    }

    companion object {
        fun make(parent: ViewGroup, params: Params): SenukaiSnackbar {
            // Snackbar.make needs a non-null text; the text that shows goes into the added view
            // below.
            val snackbar = Snackbar.make(parent, params.text ?: "", params.duration)
            val layout = snackbar.view as ViewGroup
            layout.setBackgroundResource(params.alertType.backgroundId)
            layout.getChildAt(0)?.visibility = View.GONE
            val content = SenukaiSnackBarView(parent.context, null)
            layout.addView(content)
            content.messageTextView.text = params.text
            if (params.hasIcon) {
                content.messageTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(params.alertType.iconId, 0, 0, 0)
            }
            bindButton(snackbar, content.noElevationButton, params.mainAction)
            bindButton(snackbar, content.blackButton, params.positiveAction)
            bindButton(snackbar, content.outlinedButton, params.negativeAction)
            // With no main action, a closable bar puts a dismiss button in the main slot that runs
            // no callback and only dismisses; a main action wins over closable.
            if (params.isClosable && params.mainAction == null) {
                bindButton(snackbar, content.noElevationButton, Action(parent.context.getString(R.string.dismiss_button), null))
            }
            if (params.bottomPadding) {
                // Only the bottom padding changes, to the start screen's value.
                layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight,
                    parent.resources.getDimensionPixelSize(R.dimen.start_snackbar_bottom_padding))
            }
            // The bar is placed above the anchor view.
            params.anchorViewId?.let { snackbar.setAnchorView(it) }
            snackbar.show()
            return SenukaiSnackbar(snackbar)
        }

        private fun bindButton(snackbar: Snackbar, button: View, action: Action?) {
            // The button is hidden when there is no action; in the closable case the main slot is
            // bound a second time, which shows it again.
            button.isVisible = action != null
            if (action == null) return
            (button as? android.widget.TextView)?.text = action.text
            button.setOnClickListener {
                action.callback?.invoke()
                snackbar.dismiss()
            }
        }
    }
}
