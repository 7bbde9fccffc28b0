/*
 * Builds a StoreInfoState for one fixed StoreItem each time a current-store id arrives and sends
 * it downstream. All fields come from the item; only isActive depends on the id.
 */
package com.raldarel.android.core.views.storeinfo

import com.raldarel.android.core.domain.models.store.StoreItem
import kotlinx.coroutines.flow.FlowCollector
import storeinfoui.StoreInfoState
import storeinfoui.WorkingHoursLineUi
import storeinfoui.WorkingHoursUi

class StoreInfoItemMapEmitter(
    private val downstream: FlowCollector<StoreInfoState>,
    private val storeItem: StoreItem,
) : FlowCollector<Long?> {
    override suspend fun emit(currentId: Long?) {
        // Title falls back to name when pickUpPointName is null. isActive needs a non-null id
        // equal to storeItem.id: id 5 with currentId 5 gives true, while currentId null gives
        // false.
        val state = StoreInfoState(
            title = (storeItem.pickUpPointName ?: storeItem.name),
            address = storeItem.address,
            phoneNumber = storeItem.phoneNumber,
            storeLocation = StoreInfoState.StoreLocation(
                latitude = storeItem.latitude,
                longitude = storeItem.longitude,
            ),
            isActive = currentId != null && storeItem.id == currentId,
            workingHours = storeItem.workingHours.map {
                WorkingHoursUi(
                    title = it.title,
                    hours = it.workingHours.map { hours -> WorkingHoursLineUi(hours) },
                )
            },
        )

        downstream.emit(state)
    }
}
