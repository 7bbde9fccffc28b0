package com.raldarel.android.product.ui.gallery.model.navigation

/**
 * GallerySourceData parcels these constants by name, so renaming one breaks unparcelling.
 */
enum class GallerySourceType {
    IMAGE, VIDEO
}
