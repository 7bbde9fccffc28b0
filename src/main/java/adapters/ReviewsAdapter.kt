/*
 * Rating rows for the reviews screen: each row is a single TextView whose text is a formatted
 * string built from the item's stars, count and percent, and DiffCallback matches rows by star
 * count.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import uimodel.RatingItem

/** The reviews' star rows: the stars, how many reviews gave them and their share. */
class ReviewsAdapter(diffCallback: DiffCallback) : ListAdapter<RatingItem, ReviewsAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_rating, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The three values fill the placeholders of review_rating_row in that order.
        holder.view.text = holder.view.context.getString(R.string.review_rating_row, item.stars, item.count, item.percent)
    }

    class ViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    class DiffCallback : DiffUtil.ItemCallback<RatingItem>() {
        /**
         * The star count identifies a row, so a changed count or percent for the same stars
         * redraws that row in place.
         */
        override fun areItemsTheSame(oldItem: RatingItem, newItem: RatingItem) = oldItem.stars == newItem.stars

        override fun areContentsTheSame(oldItem: RatingItem, newItem: RatingItem) = oldItem == newItem
    }
}
