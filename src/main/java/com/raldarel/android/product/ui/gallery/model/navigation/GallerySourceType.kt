package com.raldarel.android.product.ui.gallery.model.navigation

/**
 * GallerySourceData parcels these constants by name, so renaming one breaks unparcelling.
 */
enum class GallerySourceType {
    IMAGE, VIDEO
}

/** The name the gallery's view model reads the type by. */
typealias SourceType = GallerySourceType
