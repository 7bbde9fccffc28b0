/*
 * Holds the leasing sheet's state: the offer id from the saved navigation arguments, the loaded
 * pages as a state flow that starts empty, and an error flow with one slot of buffer. Loading
 * starts once, when the view model is built.
 */
package com.raldarel.android.product.ui.leasing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.post
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import leasinginfo.LeasingContent
import productdata.LeasingInfoResponse
import productdata.ProductRepository

/** The leasing sheet: loads the explanation pages of the offer [contentId] (FetchLeasingInfo). */
class LeasingOptionsViewModel @Inject constructor(
    handle: SavedStateHandle,
    val interactor: ProductRepository,
) : BaseViewModel() {

    /**
     * A missing "contentId" argument falls back to 0.
     */
    val contentId: Long = handle.get<Long>("contentId") ?: 0L

    val leasingInfo = MutableStateFlow<List<LeasingContent>>(emptyList())

    val error = MutableSharedFlow<String?>(extraBufferCapacity = 1)

    val mapper = Mapper

    init {
        // The fetch runs in viewModelScope and is handed this view model.
        viewModelScope.launch { FetchLeasingInfo(this@LeasingOptionsViewModel).fetch() }
    }

    fun <T> post(target: MutableSharedFlow<T>, value: T) = target.post(value)

    object Mapper {
        // A null html or url becomes an empty string; the third argument is always null.
        fun LeasingInfoResponse.LeasingInfoItem.toLeasingContent() = LeasingContent(html.orEmpty(), url.orEmpty(), null)
    }
}
