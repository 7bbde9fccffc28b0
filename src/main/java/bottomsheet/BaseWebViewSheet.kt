/*
 * Base bottom sheet that injects itself in onCreate, inflates its binding in onCreateView and
 * drops it in onDestroyView. So binding is valid only between those two calls. onStart applies the
 * drag setting and, for full-height sheets, stretches the sheet and opens it expanded.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.raldarel.android.core.di.CoreInjector

/**
 * The base of the new version's bottom sheets that need only a view binding. A [fullscreen] sheet
 * opens expanded over the whole screen.
 */
abstract class BaseWebViewSheet<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : BottomSheetDialogFragment() {

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private var _binding: VB? = null

    /**
     * Throws IllegalStateException when read while _binding is null.
     */
    val binding: VB get() = _binding ?: error("binding used outside the view lifecycle")

    open val fullscreen: Boolean = false

    /**
     * Follows fullscreen unless a subclass overrides it.
     */
    open val fullHeight: Boolean get() = fullscreen

    open val isDraggable: Boolean = true

    /** Another name of [isDraggable] that some sheets override. */
    open val draggable: Boolean get() = isDraggable

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so injected members are set before the base class's onCreate
        // runs.
        CoreInjector.graph(requireContext()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog, no drag or height setting is applied.
        val sheetDialog = dialog as? BottomSheetDialog ?: return
        sheetDialog.behavior.isDraggable = draggable
        if (fullHeight) {
            // The sheet's container is found by the Material library's id; if it is missing, only
            // the behavior settings below apply.
            sheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.requestLayout()
            }
            // Makes dragging down skip the collapsed height, so the sheet is hidden rather than
            // collapsed.
            sheetDialog.behavior.skipCollapsed = true
            sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the views are no longer held once they are
        // destroyed.
        _binding = null
    }

    /**
     * Dismisses even after the host's state has been saved, where a plain dismiss would throw.
     */
    fun dismissSheet() = dismissAllowingStateLoss()

    fun requireBinding(): VB = binding

    /** Runs [block] on the sheet's views. */
    fun binder(block: VB.() -> Unit) = binding.block()

    /**
     * The cast throws ClassCastException if the dialog is of another type.
     */
    fun requireSheetDialog(): BottomSheetDialog = requireDialog() as BottomSheetDialog
}
