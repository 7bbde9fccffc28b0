package com.raldarel.android.auth.ui

import android.app.Activity
import androidx.credentials.exceptions.GetCredentialCancellationException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import signin.SocialSignIn

/**
 * Picks the Google account to sign in with (through the sign-in stand-in, stubs/signin): its token,
 * or a cancellation when no account is picked.
 */
class GoogleAuthenticator @Inject constructor() {

    suspend fun pickAccount(activity: Activity): Result<String> = suspendCancellableCoroutine { continuation ->
        SocialSignIn.signIn(SocialSignIn.GOOGLE, object : SocialSignIn.Callback {
            override fun onSuccess(accessToken: String, email: String) = continuation.resume(Result.success(accessToken))

            override fun onCancel() = continuation.resume(Result.failure(GetCredentialCancellationException()))
        })
    }
}
