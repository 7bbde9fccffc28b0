/*
 * Shows the tracking sheet's steps through the shared delegate adapter.
 */
package adapter

import android.util.SparseArray
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import delegate.TrackingStepDelegate
import model.TrackingStepItem

/** The tracking sheet's steps. */
class OrderTrackingAdapter(delegates: SparseArray<TrackingStepDelegate>) : DelegateAdapter(delegates) {
    /**
     * Takes only tracking steps and hands them to the base setItems.
     */
    fun setData(items: List<TrackingStepItem>) = setItems(items)
}
