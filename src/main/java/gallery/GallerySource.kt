package gallery

import com.raldarel.android.core.views.carousell.model.DotIndicator

/** A page of a picture carousel: an image or a video. */
sealed class GallerySource {
    /** The page's picture or video link. */
    fun url(): String = when (this) {
        is ImageSource -> url
        is VideoSource -> url
    }
}

data class ImageSource(val url: String) : GallerySource()

data class VideoSource(val url: String, val previewUrl: String? = null) : GallerySource()

/** The dot of the carousel's page at [position]. */
data class DotItem(val position: Int, val dot: DotIndicator)
