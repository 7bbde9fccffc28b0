// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raldarel.android.checkout.cart.ui.pickup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import utils.StringUtils

/**
 * Used in [PickUpStoreCityViewModel.initSearchFunctionality]
 *
 * Given a search term, get a list of matching cities.
 */
internal class PickUpStoreCitySearchMapper(
    val viewModel: PickUpStoreCityViewModel,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<String, Continuation<Any?>, Any?> {
    /**
     * Holds the search term that create sets; it is typed Any? so create can assign it before
     * invokeSuspend casts it to String.
     */
    var searchText: Any? = null

    /**
     * Builds a new instance for each search term, so every call gets its own searchText.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val suspendLambda = PickUpStoreCitySearchMapper(viewModel, completion)
        suspendLambda.searchText = value
        return suspendLambda
    }

    /**
     * The result comes back directly because invokeSuspend never suspends.
     */
    override fun invoke(value: String, continuation: Continuation<Any?>): Any? {
        return (create(value, continuation) as PickUpStoreCitySearchMapper).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val text = searchText as String
        // Returns only those byName keys that StringUtils.matches accepts for the text, in the
        // keys' iteration order.
        return viewModel.citiesSource.byName.keys.filter { StringUtils.matches(it, text) }
    }
}
