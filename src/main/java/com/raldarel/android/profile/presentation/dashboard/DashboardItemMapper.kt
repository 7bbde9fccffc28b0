/*
 * Turns one dashboard payload into a success result by building an optional header from the
 * account data and passing it, with the profile, to the content mapper. The coupon list is capped
 * and its last shown row is flagged.
 */
package com.raldarel.android.profile.presentation.dashboard

import dashboardcontent.DashboardContentMapper
import dashboardheader.DashboardHeaderModel
import dashboarditems.DashboardItemRow
import dashboardpayload.DashboardPayload
import trackingstatus.TrackingStatusFormatter

internal object DashboardItemMapper {
    fun toResult(payload: DashboardPayload): DashboardResult {
        val profile = payload.profile
        val accountDto = payload.account
        // When the payload has no account, the header stays null and only the profile reaches the
        // content mapper.
        val header = accountDto?.let {
            // Example: with six coupons only the first four become rows, at indices 0 to 3, and
            // only index 3 gets hasMoreData true. With three coupons no row is flagged.
            DashboardHeaderModel(
                userId = it.userId,
                balance = it.balance,
                subscriptionType = TrackingStatusFormatter.format(
                    subsType = it.subscriptionType,
                    trialExpired = it.trialExpired,
                    savingActive = it.savingActive,
                ),
                expired = it.expired,
                trackingTime = TrackingStatusFormatter.parseTime(it.trackingTime),
                spend = it.spend,
                couponCount = it.hasCoupons,
                // At most four coupons are shown; the fourth one carries the more-data flag.
                couponList =
                    it.coupons.take(4).mapIndexed { index, coupon ->
                        DashboardItemRow(
                            amount = coupon.amount,
                            currency = it.coupons.size,
                            expiryDate = coupon.expiryDate,
                            hasMoreData = index == 3,
                        )
                    },
            )
        }
        // No failure is built here. An exception thrown during this mapping reaches the catch in
        // the items flow.
        return DashboardResult.Success(
            content = DashboardContentMapper.map(profile, header),
        )
    }
}
