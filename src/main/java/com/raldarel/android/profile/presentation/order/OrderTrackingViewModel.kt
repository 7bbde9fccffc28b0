/*
 * Reads the tracking data the sheet was opened with and exposes it as a cold flow of tracking
 * steps. Each collection runs OrderTrackingStateMapper again, and a failure is handed to
 * handleTrackingError.
 */
package com.raldarel.android.profile.presentation.order

import androidx.lifecycle.SavedStateHandle
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.core.model.OrderTrackingNavData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import model.TrackingStepItem

/** An order's tracking (the "navData" it was opened with) as the sheet's steps. */
class OrderTrackingViewModel @Inject constructor(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * A missing navData throws at construction, before any flow runs.
     */
    val navData: OrderTrackingNavData = requireNotNull(handle["navData"])

    val trackingItem: Flow<List<TrackingStepItem>> = flow<OrderTrackingNavData> { emitNavData(this@OrderTrackingViewModel) }
        .transform { OrderTrackingStateMapper<List<TrackingStepItem>>(this).emit(it) }
        .catch { handleTrackingError(it, this@OrderTrackingViewModel) }
}
