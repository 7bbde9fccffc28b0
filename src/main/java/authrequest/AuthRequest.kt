package authrequest

import com.facebook.AccessToken

/** What a Facebook log-in hands back: the user's Facebook access token. */
class AuthRequest(val accessToken: AccessToken)
