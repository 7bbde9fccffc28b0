/*
 * Builds the carousel's pages and its dot indicator rows. Image and video pages share one
 * full-size, fit-centre ImageView holder made by page. Each bind loads a URL into that ImageView
 * with Glide and sets a click listener that carries the bound item. Dots reuse the same holder
 * class with a wrap-content ImageView and a drawable resource.
 */
package delegates

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gallery.DotItem
import gallery.ImageSource
import gallery.VideoSource

/**
 * Holds the page's only view; the delegates below cast to it, so they must receive holders they
 * created themselves.
 */
private class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

private fun page(parent: ViewGroup) = PageHolder(ImageView(parent.context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    scaleType = ImageView.ScaleType.FIT_CENTER
})

/** A carousel page showing an image; a click hands the image on. */
class GalleryDelegate(private val onClick: (ImageSource) -> Unit) :
    adapters.DelegateAdapter<ImageSource, RecyclerView.ViewHolder>(ImageSource::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = page(parent)

    override fun onBindViewHolder(item: ImageSource, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val image = (viewHolder as PageHolder).image
        // Glide ties the request to the view, so a later load into a recycled page replaces the
        // earlier one; the click listener is also replaced on each bind.
        Glide.with(image).load(item.url).into(image)
        image.setOnClickListener { onClick(item) }
    }
}

/** A carousel page showing a video's preview; a click hands the video on to be played full screen. */
class VideoDelegate(private val onClick: (VideoSource) -> Unit) :
    adapters.DelegateAdapter<VideoSource, RecyclerView.ViewHolder>(VideoSource::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = page(parent)

    override fun onBindViewHolder(item: VideoSource, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val image = (viewHolder as PageHolder).image
        // Only the preview image is shown, but a click hands on the whole VideoSource, not just
        // the preview URL.
        Glide.with(image).load(item.previewUrl).into(image)
        image.setOnClickListener { onClick(item) }
    }
}

/** One dot of the carousel's page indicator. */
class DotDelegate(itemClass: Class<DotItem>) : adapters.DelegateAdapter<DotItem, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PageHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        })

    /**
     * Sets whatever drawable resource the item's dot carries, so how the indicator looks is
     * decided by the items, not by this delegate.
     */
    override fun onBindViewHolder(item: DotItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as PageHolder).image.setImageResource(item.dot.resource)
    }
}
