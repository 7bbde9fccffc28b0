package com.raldarel.android.product.ui.gallery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.product.ui.gallery.model.navigation.GalleryData
import com.raldarel.android.product.ui.gallery.model.navigation.GallerySourceData
import gallery.GallerySource
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import gallery.GalleryItem

/**
 * The gallery: the pager's pages (with a copy of each edge page, so that it loops), the strip's
 * thumbnails and the picked position, from the pictures and the one tapped on the product page.
 */
internal class GalleryViewModel @Inject constructor(handle: SavedStateHandle) : BaseViewModel() {

    val galleryData: Sources = requireNotNull(handle.get<GalleryData>("data")).let { Sources(it.selectedItem, it.sourceItems) }

    val sourceItems = MutableLiveData<List<GallerySource>>()

    val galleryItems = MutableLiveData<List<GalleryItem>>()

    val hasMultipleItems = MutableLiveData<Boolean>()

    val selectedPosition = MutableLiveData<Int>()

    /** The back tap's navigation, which the screen follows. */
    val navigateBackAction = NavigationAction()

    init {
        if (galleryData.sources.isNotEmpty()) prepareSourceData(LinkedList(), LinkedList())
    }

    fun onSelectionPositionChanged(position: Int) {
        selectedPosition post position
    }

    infix fun <T> MutableLiveData<T>.post(value: T) {
        this.value = value
    }

    infix fun <T> MutableLiveData<T>.update(value: T) {
        this.value = value
    }

    /** The pictures and videos, and the one tapped on the product page. */
    class Sources(val selectedItem: Int, val sources: List<GallerySourceData>)

    class NavigationAction {
        val directions = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

        fun set(value: NavDirections) {
            directions.tryEmit(value)
        }
    }
}
