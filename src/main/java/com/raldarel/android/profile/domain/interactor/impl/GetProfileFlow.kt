/*
 * Loads the profile and emits it in a ProfileResult with its order, which is fetched only when
 * orderId is non-null.
 */
package com.raldarel.android.profile.domain.interactor.impl

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun UserSettingsInteractorImpl.getProfileFlow(flowCollector: FlowCollector<ProfileResult>) {
    val response = userSettingsApi.getProfile()
    flowCollector.emit(ProfileResult(response, response.orderId?.let { orderApi.getOrderById(it.toLong()) }))
}
