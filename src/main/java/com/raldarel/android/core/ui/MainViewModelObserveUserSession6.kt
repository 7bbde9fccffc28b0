/*
 * Hands each session state to SFMCSdk.requestSdk, wrapped in an SdkRequestLambda. Unlike the other
 * handlers, it holds no view model reference.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.domain.session.SessionState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import lambdas.SdkRequestLambda

internal class MainViewModelObserveUserSession6(){
    suspend operator fun invoke(state: SessionState) {
        SFMCSdk.requestSdk(SdkRequestLambda(13, state))
    }
}
