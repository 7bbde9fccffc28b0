/*
 * Fills the given lists from galleryData.sources, adding one pager source and one thumbnail per
 * entry and focusing the entry at selectedItem. It then wraps the pager list with edge copies and
 * posts it, followed by the thumbnails and the selected index.
 */
package com.raldarel.android.product.ui.gallery

import com.raldarel.android.product.ui.gallery.model.navigation.SourceType
import gallery.GallerySource
import gallery.ImageSource
import gallery.VideoSource
import gallery.GalleryItem
import gallery.ImageGalleryItem
import gallery.VideoGalleryItem
import java.util.LinkedList

internal fun GalleryViewModel.prepareSourceData(pagerSources: LinkedList<GallerySource>, selectorItems: LinkedList<GalleryItem>) {
    galleryData.run {
        sources.forEachIndexed { index, item ->
            val itemIsFocused = selectedItem == index
            val itemUrl = item.sourceUrl
            when (item.sourceType) {
                SourceType.IMAGE -> {
                    pagerSources.add(ImageSource(itemUrl))
                    selectorItems.add(ImageGalleryItem(itemUrl, itemIsFocused))
                }
                SourceType.VIDEO -> {
                    pagerSources.add(VideoSource(itemUrl))
                    selectorItems.add(VideoGalleryItem(itemUrl, itemIsFocused))
                }
            }
        }
        // Posted before wrapping, so the flag counts only real items.
        hasMultipleItems post (pagerSources.size > 1)
        // Wrap the pager list with copies of the edge items so it can loop
        with(pagerSources.first) {
            pagerSources.last.apply {
                pagerSources.add(0, this)
                pagerSources.add(this@with)
                this@prepareSourceData.sourceItems post pagerSources
            }
        }
    }
    galleryItems post selectorItems
    selectedPosition post galleryData.selectedItem
}
