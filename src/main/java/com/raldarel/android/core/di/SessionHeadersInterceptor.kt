package com.raldarel.android.core.di

import com.raldarel.android.core.domain.session.UserSession
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the caller on every API call: the session id always, the access token once signed in.
 */
class SessionHeadersInterceptor(private val userSession: UserSession) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val session = userSession.getSessionBlocking()
        val request = chain.request().newBuilder().apply {
            session?.sessionGuid?.let { header("X-Session-Id", it) }
            session?.tokens?.accessToken?.takeIf { it.isNotEmpty() }?.let { header("Authorization", "Bearer $it") }
        }.build()
        return chain.proceed(request)
    }
}
