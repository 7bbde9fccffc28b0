/*
 * Rows of the SmartNet card screen, all inflated through the private row extension. There is a
 * header with state and balance, a card row with its number and plastic card number, and action
 * rows built from resources with a tap callback. Whether the balance shows is decided by
 * FeatureFlagUtils at bind time, so a flag change takes effect on the next bind.
 */
package delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import card.SmartNetCardItem
import com.raldarel.android.profile.domain.models.smartnet.SmartNetAction
import com.raldarel.android.senukai.R
import utils.FeatureFlagUtils

/** The card's head: its state, and its balance while the store features are on. */
data class SmartNetHeaderItem(val balance: String?, val state: String?)

/**
 * Extension on the parent that inflates the given layout with attachToRoot false and wraps it in
 * an anonymous holder.
 */
private fun ViewGroup.row(layout: Int): RecyclerView.ViewHolder =
    object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, this, false)) {}

class SmartNetHeaderDelegate(private val featureFlagUtils: FeatureFlagUtils) :
    adapters.DelegateAdapter<SmartNetHeaderItem, RecyclerView.ViewHolder>(SmartNetHeaderItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup) = parent.row(R.layout.item_smart_net_header)

    override fun onBindViewHolder(item: SmartNetHeaderItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        // A null state shows as an empty string.
        view.findViewById<TextView>(R.id.smartNetStateTv).text = item.state.orEmpty()
        view.findViewById<TextView>(R.id.smartNetBalanceTv).apply {
            // The balance shows only when the store feature flag is on and a balance is present.
            // Both are checked again on every bind.
            isVisible = featureFlagUtils.isStoreFeatureEnabled() && item.balance != null
            // The text is set even while the view is hidden, with the balance as the format
            // argument.
            text = context.getString(R.string.smart_net_balance, item.balance)
        }
    }
}

/** The card's number, and its plastic card's. */
class SmartNetCardItemDelegate(itemClass: Class<SmartNetCardItem>) :
    adapters.DelegateAdapter<SmartNetCardItem, RecyclerView.ViewHolder>(itemClass) {

    /**
     * The item class comes from the caller instead of being fixed here.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = parent.row(R.layout.item_smart_net_card)

    override fun onBindViewHolder(item: SmartNetCardItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.smartNetCardNumberTv).text = item.cardNumber
        view.findViewById<TextView>(R.id.smartNetPhysicalCardTv).apply {
            // Hidden when there is no physical card number, and shown again on rebind when there
            // is one.
            isVisible = item.physicalCardNumber != null
            text = context.getString(R.string.smart_net_physical_card, item.physicalCardNumber)
        }
    }
}

/** An action of the card: its title, subtitle and image; a tap runs it. */
class SmartNetActionDelegate(private val onClick: (SmartNetAction) -> Unit) :
    adapters.DelegateAdapter<SmartNetAction, RecyclerView.ViewHolder>(SmartNetAction::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup) = parent.row(R.layout.item_smart_net_action)

    override fun onBindViewHolder(item: SmartNetAction, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view: View = viewHolder.itemView
        // The title, subtitle and image all come from resource ids carried by the action itself.
        view.findViewById<TextView>(R.id.smartNetActionTitleTv).setText(item.titleRes)
        view.findViewById<TextView>(R.id.smartNetActionSubtitleTv).setText(item.subtitleRes)
        view.findViewById<ImageView>(R.id.smartNetActionIv).setImageResource(item.imageRes)
        // The whole action is passed on tap.
        view.setOnClickListener { onClick(item) }
    }
}
