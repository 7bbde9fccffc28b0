package com.raldarel.android.wishlist

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import shopserver.ShopServer

fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment

/** The screen on top of the main screen's navigation. */
fun MainActivity.shownScreen(): Fragment? = navHost().childFragmentManager.fragments.lastOrNull()

/** Taps the bottom bar's Wishlist tab. */
fun MainActivity.openWishlistTab() {
    findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navWishlist
}

fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}

/** The text view whose text starts with [text], under [view]. */
fun View.text(text: String): TextView? = textViews(this).firstOrNull { it.text.startsWith(text) }

/** The signed-in user's calls to the stand-in shop, with the session's token; answers the JSON text. */
class Shop(private val server: ShopServer, private val graph: CoreComponent) {
    private val client = OkHttpClient()

    fun call(method: String, path: String, form: Map<String, String> = emptyMap()): String {
        val body = if (method == "GET") null else FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(server.url() + path).method(method, body)
            .header("Authorization", "Bearer " + graph.userSession().currentUser().tokens!!.accessToken).build()
        return client.newCall(request).execute().use { it.body()!!.string() }
    }

    /** The names of the products in the user's list [id]. */
    fun productIds(id: Long): List<Long> = JsonParser.parseString(call("GET", "v1/wishlists/$id.json")).asJsonObject["items"].asJsonArray
        .map { it.asJsonObject["product"].asJsonObject["id"].asLong }

    fun listNames(): List<String> = JsonParser.parseString(call("GET", "v1/wishlists.json")).asJsonObject["items"].asJsonArray
        .map { it.asJsonObject["name"].asString }
}
