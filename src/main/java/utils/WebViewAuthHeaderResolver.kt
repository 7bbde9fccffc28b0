package utils

import android.net.Uri
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.utils.BuildConfigUtils
import javax.inject.Inject

/**
 * The Authorization header for a page of the shop's own server, when signed in; none for other
 * hosts, so the token never leaves the shop.
 */
class WebViewAuthHeaderResolver @Inject constructor(
    private val userSession: UserSession,
    private val buildConfigUtils: BuildConfigUtils,
) {

    fun resolve(url: String): String? {
        val apiHost = Uri.parse(buildConfigUtils.baseUrl).host
        if (apiHost == null || Uri.parse(url).host != apiHost) return null
        val token = userSession.getSessionBlocking()?.tokens?.accessToken
        return if (token.isNullOrEmpty()) null else "Bearer $token"
    }
}
