// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raldarel.android.checkout.cart.ui.pickup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Used in [PickUpStoreCityViewModel.initSearchFunctionality]
 *
 * Given a list of cities that match the query, show a list of unique matching cities.
 */
internal class PickUpStoreCityMatchesCollector(
    val viewModel: PickUpStoreCityViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<List<String>, Continuation<Any?>, Any?> {
    var matches: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val suspendLambda = PickUpStoreCityMatchesCollector(viewModel, completion)
        suspendLambda.matches = value
        return suspendLambda
    }

    /**
     * A fresh instance per call keeps each match list separate. The body never suspends, so Unit
     * is returned at once.
     */
    override fun invoke(value: List<String>, continuation: Continuation<Any?>): Any? {
        return (create(value, continuation) as PickUpStoreCityMatchesCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // toSet drops repeated city names and keeps first-seen order. An empty match list shows an
        // empty set.
        viewModel.showMatches((matches as List<String>).toSet())
        return Unit
    }
}
