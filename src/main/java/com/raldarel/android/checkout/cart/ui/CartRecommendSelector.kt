package com.raldarel.android.checkout.cart.ui

import cart.CartResponse

// The item list only triggers a new emission; the response is passed on unchanged.
internal suspend fun cartRecommendSelector(list: List<*>, response: CartResponse): CartResponse {
    return response
}
