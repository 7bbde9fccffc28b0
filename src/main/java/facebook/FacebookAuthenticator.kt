package facebook

import androidx.fragment.app.Fragment
import authrequest.AuthRequest
import com.facebook.AccessToken
import com.facebook.FacebookException
import javax.inject.Inject
import signin.SocialSignIn

/**
 * Logs in with Facebook (through the sign-in stand-in, stubs/signin) and hands the result to the
 * registered callback: the access token, or a FacebookException when the log-in is cancelled.
 */
class FacebookAuthenticator @Inject constructor() {

    private var callback: ((Result<AuthRequest>) -> Unit)? = null

    fun registerCallback(callback: (Result<AuthRequest>) -> Unit) {
        this.callback = callback
    }

    /** Opens Facebook's log-in over [fragment] (the stand-in opens none). */
    fun logIn(fragment: Fragment?) {
        SocialSignIn.signIn(SocialSignIn.FACEBOOK, object : SocialSignIn.Callback {
            override fun onSuccess(accessToken: String, email: String) {
                val token = AccessToken(accessToken, APP_ID, email, null, null, null, null, null, null, null)
                callback?.invoke(Result.success(AuthRequest(token)))
            }

            override fun onCancel() {
                callback?.invoke(Result.failure(FacebookException("Facebook log-in cancelled")))
            }
        })
    }

    private companion object {
        const val APP_ID = "app"
    }
}
