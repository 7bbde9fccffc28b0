/*
 * Binds tracking steps into an inflated item_tracking_step layout. The view holder keeps no
 * fields, so each bind looks up the name, date, dot and both connector lines by id and fills them
 * from the item. Colours arrive on the item as resource ids and are resolved against the row's
 * context at bind time.
 */
package delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import model.TrackingStepItem

/** A tracking step: its dot and the lines to the steps above and below, its name and date. */
class TrackingStepDelegate(itemClass: Class<TrackingStepItem>) :
    adapters.DelegateAdapter<TrackingStepItem, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_tracking_step, parent, false),
    ) {}

    /**
     * The name view is enabled only for an active step, so its look can follow the view's enabled
     * state.
     */
    override fun onBindViewHolder(item: TrackingStepItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        val context = view.context
        view.findViewById<TextView>(R.id.trackingStatusNameTv).apply {
            text = item.trackingStatusName
            isEnabled = item.isActive
        }
        view.findViewById<TextView>(R.id.trackingStatusDateTv).text = item.trackingStatusDate
        // All three views are recoloured on every bind, so a recycled row never keeps another
        // step's colours.
        view.findViewById<android.view.View>(R.id.trackingCircleV).setBackgroundColor(ContextCompat.getColor(context, item.circleColorRes))
        view.findViewById<android.view.View>(R.id.trackingTopLineV).setBackgroundColor(ContextCompat.getColor(context, item.topLineColorRes))
        view.findViewById<android.view.View>(R.id.trackingBotLineV).setBackgroundColor(ContextCompat.getColor(context, item.botLineColorRes))
    }
}
