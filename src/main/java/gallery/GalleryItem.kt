package gallery

/** A thumbnail of the gallery's strip; the [isFocused] one is the page shown. */
sealed class GalleryItem {
    abstract val sourceUrl: String
    abstract val isFocused: Boolean
}

data class ImageGalleryItem(override val sourceUrl: String, override val isFocused: Boolean) : GalleryItem()

data class VideoGalleryItem(override val sourceUrl: String, override val isFocused: Boolean) : GalleryItem()
