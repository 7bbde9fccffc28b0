/*
 * Collector that receives the tapped gallery source and emits gallery navigation data for the
 * current variant. It maps the variant's images through the view model's gallery mapper, turns
 * each source into a URL and a type, and records the index of the tapped source. The result is
 * wrapped in a GoogleMessage inside an ErrorOccurred event.
 */
package com.raldarel.android.product.ui.product

import com.raldarel.android.product.ui.gallery.model.navigation.GalleryData
import com.raldarel.android.product.ui.gallery.model.navigation.GallerySourceData
import com.raldarel.android.product.ui.gallery.model.navigation.GallerySourceType
import kotlinx.coroutines.flow.FlowCollector
import gallery.GallerySource
import gallery.ImageSource
import gallery.VideoSource

class ProductImageMapNotNullCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: ProductViewModel
) : FlowCollector<GallerySource> {

    override suspend fun emit(value: GallerySource) {
        val images = viewModel.variantState.value?.images
        val data = images?.let { viewModel.galleryMapper.map(it) }?.let { sources ->
            var selectedIndex = 0
            val mappedSources = sources.mapIndexed { index, item ->
                val type = when (item) {
                    is VideoSource -> GallerySourceType.VIDEO
                    is ImageSource -> GallerySourceType.IMAGE
                }
                if (item == value) {
                    selectedIndex = index
                }
                GallerySourceData(item.url(), type)
            }
            GalleryData(selectedIndex, ArrayList(mappedSources))
        }
        val message = data?.let { ComparisonHeaderGroupDelegateAdapter.ErrorOccurred(GoogleMessage(it)) }
        // Nothing is emitted while the variant state or its images are null.
        if (message != null) {
            collector.emit(message)
        }
    }
}
