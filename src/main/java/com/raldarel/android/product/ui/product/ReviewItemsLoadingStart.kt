package com.raldarel.android.product.ui.product

import utils.Resource
import reviewsdata.ReviewsDataItem as ReviewItems

/**
 * Provides the loading state emitted at the start of the review items flow.
 */
internal object ReviewItemsLoadingStart {
    /**
     * Each call builds a new LoadingResource.
     */
    suspend fun loading(): Resource<ReviewItems> = Resource.LoadingResource()
}
