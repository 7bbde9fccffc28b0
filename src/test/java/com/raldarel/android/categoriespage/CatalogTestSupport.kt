package com.raldarel.android.categoriespage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import shopserver.ShopServer

/**
 * The shop server and the app's start for the catalogue's tests: the seed's products, and
 * [extraProducts] more in the hand tools category (3), so that a list has more than one page.
 */
class CatalogApp(extraProducts: Int = 0) {
    val server: ShopServer = withSeed(extraProducts) { ShopServer.start(0) }
    private var activity: ActivityController<MainActivity>? = null

    init {
        returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    }

    /** Starts the launcher activity as Android does (with a link's [intent], as a browser hands it on). */
    fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { activity = it }.get()

    val host: NavHostFragment
        get() = activity!!.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment

    /** The screen or sheet the main screen shows. */
    fun shown(): Fragment? = host.childFragmentManager.findFragmentByTag(host.navController.currentBackStackEntry?.id)

    fun stop() {
        activity?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    private fun withSeed(extra: Int, start: () -> ShopServer): ShopServer {
        if (extra == 0) return start()
        val seed = JsonParser.parseString(File("stubs/shopserver/seed.json").readText()).asJsonObject
        repeat(extra) { i ->
            seed["products"].asJsonArray.add(JsonParser.parseString(
                """{"id": ${9000 + i}, "name": "Plaktukas $i", "category_id": 3, "description": "", "created_at": "2024-01-01T10:00:00+0200",
                "attributes": {}, "extra": [], "variants": [{"id": ${19000 + i}, "name": "Plaktukas $i", "price": ${10 + i}, "old_price": null,
                "unit": "vnt.", "weight": 1, "barcodes": [], "images": [], "stock": {"1": 3}}]}"""
            ))
        }
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        System.setProperty("shopserver.seed", file.path)
        return try { start() } finally { System.clearProperty("shopserver.seed") }
    }
}

fun textViews(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
    else -> emptyList()
}
