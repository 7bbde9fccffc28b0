/*
 * Turns delete clicks into adapter events, starting one loyalty-redeem deletion per click.
 */
package com.raldarel.android.checkout.review.ui

import com.raldarel.android.auth.ui.login.MappedFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

@OptIn(ExperimentalCoroutinesApi::class)
internal fun ReviewProductsViewModel.loyaltyRedeemDeleteClicksFlow(clicks: Flow<Unit>) =
    clicks.flatMapLatest {
        // flatMapLatest cancels a deletion still running when a new click arrives.
        // GoogleSignUpClicked is emitted before any result.
        MappedFlow(loyaltyRepository.deleteLoyaltyRedeem(), 1).onStart {
            emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked)
        }.catch {
            errorReporter().report(it)
            emit(ComparisonHeaderGroupDelegateAdapter.LoadingStarted(it))
        }
    }
