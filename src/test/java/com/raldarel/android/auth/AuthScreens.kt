package com.raldarel.android.auth

import com.raldarel.android.core.settle
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import okhttp3.OkHttpClient
import okhttp3.Request
import retry.RetryDialogFragment
import shopserver.ShopServer

/** The main screen's navigation, as the user moves through it. */
val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment).navController

/** The screen shown for the current destination. */
val MainActivity.shownScreen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Runs the main looper until [done], while the shop's answers come in on their own threads. */
fun waitUntil(done: () -> Boolean) {
    if (!settle(done)) throw AssertionError("timed out")
}

/** The message of the error dialog [screen] shows, if any. */
fun shownError(screen: Fragment): String? =
    (screen.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) as DialogFragment?)
        ?.requireArguments()?.getString("message")

/** The link of the last e-mail the stand-in shop would have sent to [to]. */
fun mailedLink(server: ShopServer, to: String): String? {
    val json = OkHttpClient().newCall(Request.Builder().url(server.url() + "v2/outbox.json").build()).execute()
        .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
    return json["mails"].asJsonArray.map { it.asJsonObject }.lastOrNull { it["to"].asString == to }?.get("link")?.asString
}

/** Whether a view of this activity shows [text] (an alert bar's message, say). */
fun MainActivity.showsText(text: String): Boolean =
    window.decorView.allViews.any { it is TextView && it.isShown && it.text.toString() == text }
