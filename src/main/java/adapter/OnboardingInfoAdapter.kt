/*
 * Page rows for the info pager: the ListAdapter diffs new lists with the given callback,
 * PageHolder finds the three views once, and bind fills them from the page.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import model.OnboardingItemUi

/** The info pager's pages: an image above the page's title and text. */
class OnboardingInfoAdapter(diffCallback: DiffUtil.ItemCallback<OnboardingItemUi>) :
    ListAdapter<OnboardingItemUi, OnboardingInfoAdapter.PageHolder>(diffCallback) {

    /**
     * Inflates with attachToRoot false, so the RecyclerView adds the view itself.
     */
    class PageHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_onboarding_info, parent, false),
    ) {
        val image: ImageView = itemView.findViewById(R.id.itemOnboardingInfoIv)
        val title: TextView = itemView.findViewById(R.id.itemOnboardingInfoTvTitle)
        val subtitle: TextView = itemView.findViewById(R.id.itemOnboardingInfoTvSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(parent)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = getItem(position)
        // Sets the image, then its top margin; that line casts the layout params to
        // MarginLayoutParams and throws ClassCastException if the parent layout gives other
        // params.
        holder.image.setImageResource(page.item.iconContent)
        (holder.image.layoutParams as MarginLayoutParams).topMargin = page.topMargin
        holder.title.text = page.item.title
        holder.subtitle.text = page.item.subtitle
    }
}
