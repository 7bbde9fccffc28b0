/*
 * Renders gallery pages and the thumbnail strip, using one holder around a single ImageView. Pages
 * are full-size and fit-centre, while thumbnails are fixed-size, centre-cropped squares. Every
 * bind loads the item's URL with Glide. Thumbnails also show focus through opacity and selected
 * state, and report taps by adapter position.
 */
package delegates

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gallery.ImageSource
import gallery.GalleryItem
import gallery.ImageGalleryItem
import gallery.VideoGalleryItem

private class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

/** A gallery page showing its image whole. */
class ImageDelegate(itemClass: Class<ImageSource>) : adapters.DelegateAdapter<ImageSource, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.FIT_CENTER
    })

    override fun onBindViewHolder(item: ImageSource, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val image = (viewHolder as Holder).image
        Glide.with(image).load(item.url).into(image)
    }
}

/** A thumbnail of the strip; the focused one is shown whole, a tap picks its position. */
abstract class ThumbnailDelegate<T : GalleryItem>(itemClass: Class<T>, private val onSelected: (Int) -> Unit) :
    adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(ImageView(parent.context).apply {
        // SIZE is in pixels, as LayoutParams takes them, giving a 160 by 160 square whatever the
        // screen density.
        layoutParams = RecyclerView.LayoutParams(SIZE, SIZE)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val image = (viewHolder as Holder).image
        // A focused thumbnail is fully opaque and selected; the others are drawn at 0.4 alpha and
        // unselected.
        image.alpha = if (item.isFocused) 1f else UNFOCUSED
        image.isSelected = item.isFocused
        Glide.with(image).load(item.sourceUrl).into(image)
        // The position is read at tap time, not bind time, so it stays correct after items move.
        // It is RecyclerView.NO_POSITION if the item has left the adapter.
        image.setOnClickListener { onSelected(viewHolder.bindingAdapterPosition) }
    }

    private companion object {
        const val SIZE = 160
        const val UNFOCUSED = 0.4f
    }
}

/** The strip's picture thumbnail. */
class NavigationDelegate(onSelected: (Int) -> Unit) : ThumbnailDelegate<ImageGalleryItem>(ImageGalleryItem::class.java, onSelected)

/** The strip's video thumbnail. */
class SelectionDelegate(onSelected: (Int) -> Unit) : ThumbnailDelegate<VideoGalleryItem>(VideoGalleryItem::class.java, onSelected)
