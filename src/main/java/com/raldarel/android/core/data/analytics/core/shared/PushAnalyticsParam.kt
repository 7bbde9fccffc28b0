/*
 * Defines seven push keys, all sharing the sfmc_ prefix, each returned through the paramName
 * property that ComparisonHeaderGroupDelegateAdapter requires.
 */
package com.raldarel.android.core.data.analytics.core.shared

import analytics.ComparisonHeaderGroupDelegateAdapter

enum class PushAnalyticsParam(override val paramName: String) : ComparisonHeaderGroupDelegateAdapter {
    SFMC_JOURNEY_ID("sfmc_journey_id"),
    SFMC_JOURNEY_NAME("sfmc_journey_name"),
    SFMC_ACTIVITY_ID("sfmc_activity_id"),
    SFMC_ACTIVITY_NAME("sfmc_activity_name"),
    SFMC_CHANNEL("sfmc_channel"),
    SFMC_ASSET_ID("sfmc_asset_id"),
    SFMC_ID("sfmc_id")
}
